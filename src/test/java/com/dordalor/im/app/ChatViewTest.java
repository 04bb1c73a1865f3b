/*
 * Tests Alice's chat screen with Bob against a local XMPP server that is started once per class.
 * Before each test both accounts sign in and become contacts, and the chat is inflated into a bare
 * activity. The tests then drive the view through its compose box, history list, header and
 * dialogs. Because delivery is asynchronous, results are polled with AppHost.waitFor and checked
 * against the content provider through the column and bodyOf queries. After each test the services
 * are stopped.
 */
package com.dordalor.im.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.IRemoteImService;
import com.dordalor.im.provider.Imps;

import info.briletia.emoji.EmojiButtonListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Alice's chat with Bob, both accounts signed in to the local prosody from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreHost.Scanner.class)
public class ChatViewTest {
    private static final String ALICE = "alice@localhost";
    private static final String BOB = "bob@localhost";

    /**
     * Kept so that signIn can drive the account screen for both users.
     */
    private AccountListActivity accounts;
    private ChatView chat;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    /**
     * The sign-in order matters: befriend needs both live connections before the chat can be bound
     * to Bob's contact row.
     */
    @Before
    public void openChat() throws Exception {
        accounts = AppHost.openAccounts();
        AppHost.befriend(AppHost.signIn(accounts, ALICE, "alicepass"), AppHost.signIn(accounts, BOB, "bobpass"));
        chat = openChat(ALICE, BOB);
    }

    /**
     * Returns the first row's value as a long, or -1 when no row matches. The cursor is always
     * closed before returning.
     */
    private static long column(Uri uri, String column, String where, String... args) {
        Cursor cursor = AppHost.app().getContentResolver().query(uri, new String[] { column }, where, args, null);
        long value = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return value;
    }

    /**
     * An unknown user gives -1, so contactId then asks for ACCOUNT = "-1", matches nothing and
     * also returns -1.
     */
    private static long accountId(String user) {
        return column(Imps.Account.CONTENT_URI, Imps.Account._ID, Imps.Account.USERNAME + "=?", user);
    }

    private static long contactId(String user, String contact) {
        return column(Imps.Contacts.CONTENT_URI, Imps.Contacts._ID, Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME
                + "=?", String.valueOf(accountId(user)), contact);
    }

    /** The user's chat with the contact, shown in an activity of its own. */
    private static ChatView openChat(String user, String contact) {
        // A plain Activity is enough because ChatView only needs a host window and context.
        // bindChat takes the contact's row id, and idle lets the chat's loading run before the
        // view is returned.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.chat_view);
        ChatView view = (ChatView) host.findViewById(R.id.chat_view);
        view.bindChat(contactId(user, contact));
        AppHost.idle();
        return view;
    }

    /**
     * Sends the same way a user does, so the checks run the send button's own listener.
     */
    private static void send(ChatView view, String text) {
        ((EditText) view.findViewById(R.id.compose_message)).setText(text);
        view.findViewById(R.id.btn_send).performClick();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it reflects the current data
     * even if the list has never been laid out.
     */
    private static View row(ChatView view, int position) {
        ListView history = (ListView) view.findViewById(R.id.history);
        return history.getAdapter().getView(position, null, history);
    }

    /**
     * Reads the visible text of every row in order, which lets tests compare the whole history
     * with one list.
     */
    private static List<String> messages(ChatView view) {
        List<String> texts = new ArrayList<String>();
        int count = ((ListView) view.findViewById(R.id.history)).getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) row(view, i).findViewById(R.id.message_text)).getText().toString());
        }
        return texts;
    }

    /**
     * Passes the row view, position and item id, as ListView does, so the history's item click
     * listener gets real arguments.
     */
    private static void click(ChatView view, int position) {
        ListView history = (ListView) view.findViewById(R.id.history);
        history.performItemClick(row(view, position), position, history.getAdapter().getItemId(position));
    }

    /**
     * Takes the next intent the host activity started and removes it from Robolectric's queue.
     * Returns null when nothing was started, which is how the tests check that a cancel started
     * nothing.
     */
    private Intent started() {
        return shadowOf((Activity) chat.getContext()).getNextStartedActivity();
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void sendsWithTheButtonTheSendKeyAndDpadCenter() throws Exception {
        EditText compose = (EditText) chat.findViewById(R.id.compose_message);
        send(chat, "by button");
        compose.setText("by send key");
        compose.onEditorAction(EditorInfo.IME_ACTION_SEND);
        compose.setText("by dpad");
        compose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        compose.setText("two");
        // Enter with Alt held must insert a newline instead of sending, so the text stays in the
        // box with a trailing "\n".
        compose.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, KeyEvent.META_ALT_ON));
        assertEquals("two\n", compose.getText().toString());
        // An empty compose box sends nothing, so both histories must still show exactly the three
        // messages.
        send(chat, "");

        List<String> sent = asList("by button", "by send key", "by dpad");
        AppHost.waitFor(() -> messages(chat).equals(sent));
        ChatView bobsChat = openChat(BOB, ALICE);
        // Bob's own chat must show the same three lines, which proves they reached the server and
        // not only Alice's local history.
        AppHost.waitFor(() -> messages(bobsChat).equals(sent));
    }

    @Test
    public void incomingMessageShowsAndTheReceiptMarksTheSentOne() throws Exception {
        // Bob speaks first, so row 0 is incoming and row 1 is Alice's reply.
        send(openChat(BOB, ALICE), "hi alice");
        AppHost.waitFor(() -> messages(chat).equals(asList("hi alice")));
        send(chat, "hi bob");
        // The delivered marker appears only after Bob's receipt comes back. The incoming row must
        // keep it GONE.
        AppHost.waitFor(() -> messages(chat).size() == 2
                && row(chat, 1).findViewById(R.id.message_delivered).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.message_delivered).getVisibility());
    }

    @Test
    public void tappingAMessageOpensOneOfItsLinksOrTheProfile() throws Exception {
        send(chat, "see http://example.com/a or www.example.org");
        send(chat, "no links here");
        AppHost.waitFor(() -> messages(chat).size() == 2);

        click(chat, 0);
        AlertDialog links = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(chat.getContext().getString(R.string.select_link_title), shadowOf(links).getTitle().toString());
        shadowOf(links).clickOnItem(1);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.org", view.getDataString());
        // The view intent carries Alice's account id under the accountId extra.
        assertEquals(accountId(ALICE), view.getLongExtra("accountId", -1));

        click(chat, 0);
        links = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling closes the chooser and must start nothing.
        links.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(links.isShowing());
        assertNull(started());

        // A message without links opens the contact's profile instead, keyed by Bob's contact row
        // in Alice's account.
        click(chat, 1);
        Intent profile = started();
        assertEquals(ContactPresenceActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, contactId(ALICE, BOB)), profile.getData());
    }

    @Test
    public void longPressCopiesTheMessage() throws Exception {
        send(chat, "copy me");
        AppHost.waitFor(() -> messages(chat).size() == 1);
        ListView history = (ListView) chat.findViewById(R.id.history);
        // The long-click listener must return true to report the press as consumed.
        assertTrue(history.getOnItemLongClickListener().onItemLongClick(history, row(chat, 0), 0, 0));
        ClipboardManager clipboard = (ClipboardManager) chat.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("message copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerShowsThePresenceAndOpensTheProfile() throws Exception {
        TextView status = (TextView) chat.findViewById(R.id.chat_status);
        // The header status follows Bob's presence: available while he is signed in, offline once
        // his connection logs out.
        AppHost.waitFor(() -> status.getText().toString().equals(chat.getContext().getString(R.string.presence_available)));
        assertTrue(((TextView) chat.findViewById(R.id.chat_title)).getText().toString().startsWith("bob"));

        // The whole header is clickable and opens the same profile as a tap on a linkless message.
        chat.findViewById(R.id.chat_header).performClick();
        Intent profile = started();
        assertEquals(ContactPresenceActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, contactId(ALICE, BOB)), profile.getData());

        AppHost.connection(BOB).logout();
        AppHost.waitFor(() -> status.getText().toString().equals(chat.getContext().getString(R.string.presence_offline)));
    }

    @Test
    public void confirmingBlocksTheContact() throws Exception {
        chat.blockContact();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the contact's address through the confirm_block_contact format.
        assertEquals(chat.getContext().getString(R.string.confirm_block_contact, BOB), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String blocked = Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=? AND " + Imps.Contacts.BLOCKED + "=1";
        // The _ID column is the query target only to test that a row exists: any blocked row gives
        // a value of 0 or more, and none gives -1.
        AppHost.waitFor(() -> column(Imps.Contacts.CONTENT_URI, Imps.Contacts._ID, blocked,
                String.valueOf(accountId(ALICE)), BOB) >= 0);
        // prosody keeps the block: undo it for the other tests
        AppHost.connection(ALICE).getContactListManager().unBlockContact(BOB);
        // Unblocking goes through Alice's connection directly and waits for the provider to clear
        // the flag.
        AppHost.waitFor(() -> column(Imps.Contacts.CONTENT_URI, Imps.Contacts._ID, blocked,
                String.valueOf(accountId(ALICE)), BOB) < 0);
    }

    @Test
    public void blockingWhenTheServiceFailsShowsTheServiceError() throws Exception {
        // Every call on this connection throws a RemoteException with a known message, so the test
        // can look for that message in the error dialog.
        IImConnection gone = (IImConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IImConnection.class }, (proxy, method, args) -> {
                    throw new RemoteException("the service is gone");
                });
        Field service = ImApp.class.getDeclaredField("mImService");
        service.setAccessible(true);
        // Replaces the application's service field by reflection with a proxy that answers every
        // call with the failing connection, so blockContact reaches the throwing code.
        service.set(AppHost.app(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IRemoteImService.class }, (proxy, method, args) -> gone));

        chat.blockContact();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // The service_error text is formatted with the exception's message.
        assertEquals(chat.getContext().getString(R.string.service_error, "the service is gone"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void emojiButtonShowsAndHidesTheEmojiBox() throws Exception {
        View box = chat.findViewById(R.id.emoji_box);
        assertEquals(View.GONE, box.getVisibility());
        // Each click on the emoji button toggles the box between VISIBLE and GONE.
        chat.findViewById(R.id.btn_emoji).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        chat.findViewById(R.id.btn_emoji).performClick();
        assertEquals(View.GONE, box.getVisibility());
        // the emoji library's own listener works on the same box
        new EmojiButtonListener(chat).onClick(null);
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    @Test
    public void receivedFileIsScannedShownAsThumbnailAndOpens() throws Exception {
        MediaStoreHost.install();
        File picture = new File(AppHost.app().getFilesDir(), "photo.png");
        // Copies a bundled PNG resource into app storage so the file Uri Bob sends points at a
        // real image.
        try (InputStream in = AppHost.app().getResources().openRawResource(R.drawable.msg_outbox_mood);
                FileOutputStream out = new FileOutputStream(picture)) {
            in.transferTo(out);
        }
        send(openChat(BOB, ALICE), Uri.fromFile(picture).toString());

        // The TYPE condition matches the rows the test treats as incoming. Its only placeholder
        // takes Alice's account id in bodyOf.
        String incoming = Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.TYPE + "=1";
        AppHost.waitFor(() -> messages(chat).size() == 1
                && ((MessageView) row(chat, 0)).getLastMessage().equals(bodyOf(incoming, accountId(ALICE)))
                && bodyOf(incoming, accountId(ALICE)).startsWith("content://media/"));
        ImageView icon = (ImageView) row(chat, 0).findViewById(R.id.media_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        icon.performClick();
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opening the thumbnail views the scanned media Uri with the image's MIME type.
        assertEquals(bodyOf(incoming, accountId(ALICE)), open.getDataString());
        assertEquals("image/png", open.getType());

        // a file that the scanner cannot find keeps its file Uri
        File gone = new File(AppHost.app().getFilesDir(), "gone.png");
        send(openChat(BOB, ALICE), Uri.fromFile(gone).toString());
        // Waiting for the scanner to answer this path makes sure the lookup has finished before
        // the stored body is checked.
        AppHost.waitFor(() -> messages(chat).size() == 2 && MediaStoreHost.sAnswered.contains(gone.getPath()));
        assertEquals(Uri.fromFile(gone).toString(), bodyOf(incoming + " AND " + Imps.Messages.BODY + " LIKE 'file:%'",
                accountId(ALICE)));
        // The scanner must have answered without throwing, both for the found file and for the
        // missing one.
        assertTrue(MediaStoreHost.sThrown.isEmpty());
    }

    /**
     * Returns the body of the first row matching the where clause, whose single placeholder is
     * bound to the account id. Returns "" when no row matches, so a string check such as
     * startsWith fails instead of throwing.
     */
    private static String bodyOf(String where, long account) {
        Cursor cursor = AppHost.app().getContentResolver().query(Imps.Messages.CONTENT_URI,
                new String[] { Imps.Messages.BODY }, where, new String[] { String.valueOf(account) }, null);
        String body = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return body;
    }
}
