/*
 * Exercises the main screen of alice's account against a local XMPP server started once for the
 * class. Before each test, alice and bob sign in from the account list and become contacts. Then
 * alice's row is tapped, and the resulting screen is kept as main along with its ViewPager: page 0
 * lists contacts and active chats, and later pages are open chats. Helpers read the contact
 * usernames from the list's cursor rows, open a chat by tapping bob's row, and open the chat
 * switcher dialog. Tests drive taps, menus, keys and other accounts' actions, then wait for the
 * screen to catch up.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.widget.SearchView;
import com.dordalor.im.IChatSession;
import com.dordalor.im.IImConnection;
import com.dordalor.im.provider.Imps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen of alice's account, from the app's start, with alice and bob signed in to the local prosody. */
@RunWith(RobolectricTestRunner.class)
public class NewChatActivityTest {
    private static final String ALICE = "alice@localhost";
    private static final String BOB = "bob@localhost";

    private AccountListActivity accounts;
    private IImConnection alice;
    private IImConnection bob;
    private NewChatActivity main;
    private ViewPager pager;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    @Before
    public void openAlice() throws Exception {
        accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, ALICE, "alicepass");
        bob = AppHost.signIn(accounts, BOB, "bobpass");
        AppHost.befriend(alice, bob);
        // Opened only after befriending, because open() waits for the other account to appear
        // among the contacts.
        main = open(ALICE);
        pager = (ViewPager) main.findViewById(R.id.pager);
    }

    /** Taps the account's row, as the user opens an account. */
    private NewChatActivity open(String user) throws Exception {
        AppHost.accountRow(accounts, AppHost.accountPosition(accounts, user)).performClick();
        NewChatActivity screen = AppHost.next(accounts);
        // The screen counts as ready once its contact list exists and shows the other user: bob on
        // alice's screen, alice on bob's.
        AppHost.waitFor(() -> screen.findViewById(R.id.filteredList) != null && contacts(screen).contains(BOB.equals(user) ? ALICE : BOB));
        return screen;
    }

    /** The addresses of the contacts that the contact-list page lists. */
    private static String contacts(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.filteredList);
        StringBuilder addresses = new StringBuilder();
        // The adapter check lets this return an empty string while the list has no adapter yet, so
        // waiters keep polling instead of failing; each username ends in a newline and callers
        // test with contains.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            addresses.append(((Cursor) list.getItemAtPosition(i)).getString(ContactListTreeAdapter.COLUMN_USERNAME)).append('\n');
        }
        return addresses.toString();
    }

    private Menu menu() {
        return NewChatActivity.access$200(main);
    }

    /** Taps bob in the contact list, which opens the chat with him. */
    private void chatWithBob() throws Exception {
        ListView list = (ListView) main.findViewById(R.id.filteredList);
        int row = 0;
        // Walks the rows until it reaches bob's username; the row's child view is passed as the
        // clicked view, so bob's row must be on screen.
        while (!((Cursor) list.getItemAtPosition(row)).getString(ContactListTreeAdapter.COLUMN_USERNAME).equals(BOB)) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // The tap moves the pager to page 1, the first chat page, and the test waits for the chat
        // view to exist.
        AppHost.waitFor(() -> pager.getCurrentItem() == 1 && main.getCurrentChatView() != null);
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void accountRowOpensItsContactsAndState() throws Exception {
        assertTrue(contacts(main).contains(BOB));
        AppHost.waitFor(() -> ((TextView) main.findViewById(R.id.presence)).getText().toString().equals(ALICE + " · Signed in"));
        alice.logout();
        AppHost.waitFor(() -> ((TextView) main.findViewById(R.id.presence)).getText().toString().equals(ALICE + " · Signed out"));
    }

    @Test
    public void tappingAContactOpensItsChatPage() throws Exception {
        chatWithBob();
        assertEquals(BOB, main.getCurrentChatView().mRemoteAddress);
        assertTrue(((TextView) main.getCurrentChatView().findViewById(R.id.chat_title)).getText().toString().startsWith("bob"));
    }

    @Test
    public void chatPagesShowTheChatMenuAndTheContactsPageTheSpinner() throws Exception {
        // The options menu appears later than the screen, so tests wait for it before asking about
        // its items.
        AppHost.waitFor(() -> menu() != null);
        chatWithBob();
        // On a chat page the menu offers switching chats and bob's profile, hides search, and the
        // action bar drops its list navigation.
        assertTrue(menu().findItem(R.id.menu_switch_chat).isVisible());
        assertTrue(menu().findItem(R.id.menu_view_profile).isVisible());
        assertFalse(menu().findItem(R.id.menu_search).isVisible());
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, main.getSupportActionBar().getNavigationMode());

        pager.setCurrentItem(0);
        AppHost.idle();
        // Back on the contacts page, search returns, the profile item goes, list navigation comes
        // back and the background takes the contact-list colour.
        assertTrue(menu().findItem(R.id.menu_search).isVisible());
        assertFalse(menu().findItem(R.id.menu_view_profile).isVisible());
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, main.getSupportActionBar().getNavigationMode());
        assertEquals(main.getResources().getColor(R.color.contact_list_background),
                ((ColorDrawable) main.findViewById(R.id.main_view).getBackground()).getColor());
    }

    @Test
    public void spinnerListsTheAccountsAndSwitchesToTheOnePicked() throws Exception {
        // Two spinner items, one for each signed-in account.
        AppHost.waitFor(() -> main.getSupportActionBar().getNavigationItemCount() == 2);
        // Finds bob's item by comparing the first account id with bob's, because the test does not
        // fix the order of the two accounts.
        int bobsItem = main.mAccountIds[0][0] == bob.getAccountId() ? 0 : 1;
        main.getSupportActionBar().setSelectedNavigationItem(bobsItem);
        // Picking bob's item switches the screen to bob's account: alice shows among the contacts
        // and the presence line starts with bob.
        AppHost.waitFor(() -> contacts(main).contains(ALICE) && ((TextView) main.findViewById(R.id.presence)).getText()
                .toString().startsWith(BOB));

        // with every account removed, the spinner keeps no rows and no account ids
        main.getContentResolver().delete(Imps.Account.CONTENT_URI, null, null);
        AppHost.waitFor(() -> main.mAccountIds == null);
        assertEquals(0, main.getSupportActionBar().getNavigationItemCount());
    }

    @Test
    public void searchFiltersTheContactsAndGoesToThem() throws Exception {
        AppHost.waitFor(() -> menu() != null);
        chatWithBob();
        SearchView search = (SearchView) menu().findItem(R.id.menu_search).getActionView();
        // An unsubmitted query that matches nobody already filters the list and brings the pager
        // back to the contacts page.
        search.setQuery("nobody", false);
        AppHost.waitFor(() -> pager.getCurrentItem() == 0 && !contacts(main).contains(BOB));
        // Submitting a prefix of bob's address brings him back.
        search.setQuery("bo", true);
        AppHost.waitFor(() -> contacts(main).contains(BOB));
    }

    @Test
    public void sideMenuRowsOpenTheirScreens() throws Exception {
        View side = main.findViewById(R.id.side_menu);
        // The home item opens the side menu.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, side.getVisibility());

        main.findViewById(R.id.menu_accounts).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountListActivity.class.getName(), started.getComponent().getClassName());
        // The check uses equality rather than a mask, so the accounts row must set exactly these
        // two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        main.findViewById(R.id.menu_settings).performClick();
        assertEquals(NewChatActivity.REQUEST_SETTINGS, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.findViewById(R.id.menu_uninstall).performClick();
        started = shadowOf(main).getNextStartedActivity();
        // Action and data are joined so that one check covers both: a delete request for the app's
        // own package.
        assertEquals(Intent.ACTION_DELETE + " package:com.dordalor.im", started.getAction() + " " + started.getDataString());
        for (int row : new int[] { R.id.menu_add_contact, R.id.menu_blocked_contacts, R.id.menu_contact_list }) {
            main.findViewById(row).performClick();
            // Each of these rows passes alice's account id, and the -1 default makes a missing
            // extra fail.
            assertEquals(alice.getAccountId(), shadowOf(main).getNextStartedActivity().getLongExtra("accountId", -1));
        }
        // None of the rows above hides the side menu, but group chat does when it opens its
        // dialog.
        assertEquals(View.VISIBLE, side.getVisibility());
        main.findViewById(R.id.menu_group_chat).performClick();
        assertEquals(View.GONE, side.getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling the dialog opens no chat page, so the pager still has only the contacts page.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void groupChatJoinsTheRoomAndShowsWhatOthersSay() throws Exception {
        // The room name comes from the clock, so every run joins a new room on the shared server.
        String room = "r" + System.nanoTime();
        main.findViewById(R.id.menu_group_chat).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.chat_room)).setText(room);
        ((EditText) dialog.findViewById(R.id.chat_server)).setText("conference.localhost");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 1 && main.getCurrentChatView() != null);
        // The chat page's address is the room at the server given in the dialog.
        assertEquals(room + "@conference.localhost", main.getCurrentChatView().mRemoteAddress);

        // bob joins from his own connection and speaks, and describe reads the chat view's text
        // until his line appears.
        IChatSession bobInRoom = bob.getChatSessionManager().joinGroupChat(room + "@conference.localhost");
        bobInRoom.sendMessage("hello room");
        AppHost.waitFor(() -> AppHost.describe(main.getCurrentChatView()).contains("hello room"));
    }

    @Test
    public void invitingAContactOpensItsChatAndSaysSo() throws Exception {
        // A fresh account on the server to invite.
        String carol = AppHost.newXmppUser();
        main.findViewById(R.id.btn_invite).performClick();
        AddContactActivity add = AppHost.next(main);
        ((EditText) add.findViewById(R.id.email)).setText(carol);
        add.findViewById(R.id.invite).performClick();
        // AddContactActivity finishes by itself once the invite is sent.
        AppHost.waitFor(add::isFinishing);
        // The result is handed to main by hand, since nothing passes it between the two built
        // activities; main then opens the chat with carol and shows the invitation toast.
        shadowOf(main).receiveResult(new Intent(main, AddContactActivity.class), shadowOf(add).getResultCode(),
                shadowOf(add).getResultIntent());
        AppHost.waitFor(() -> main.getCurrentChatView() != null && carol.equals(main.getCurrentChatView().mRemoteAddress));
        AppHost.waitFor(() -> ("Invitation sent to " + carol).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactRequestsAreAnsweredFromTheDialogAndTheChatList() throws Exception {
        String dave = AppHost.newXmppUser();
        // dave signs in with the part of his address before '@' as his password and asks to add
        // alice, which raises a contact-request dialog on alice's screen.
        AppHost.signIn(accounts, dave, dave.substring(0, dave.indexOf('@'))).getContactListManager().addContact(ALICE);
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(dave));
        AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contact request", shadowOf(request).getTitle().toString());
        // Accepting makes dave one of alice's contacts.
        request.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> contacts(main).contains(dave));

        String erin = AppHost.newXmppUser();
        // Forgets the dialogs shown so far, so dave's dialog cannot count as the latest one below.
        ShadowDialog.reset();
        AppHost.signIn(accounts, erin, erin.substring(0, erin.indexOf('@'))).getContactListManager().addContact(ALICE);
        ListView chats = (ListView) main.findViewById(R.id.active_chat_list);
        // erin's request shows up as one row of the active chats list.
        AppHost.waitFor(() -> chats.getAdapter().getCount() == 1);
        chats.performItemClick(chats.getChildAt(0), 0, chats.getItemIdAtPosition(0));
        // Tapping the row starts another NewChatActivity that asks about erin; declining removes
        // both the row and her contact entry, and that screen is finished at the end.
        NewChatActivity manage = AppHost.next(main);
        AppHost.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(erin));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> chats.getAdapter().getCount() == 0);
        assertEquals(-1, AppHost.queryInt(Imps.Contacts.CONTENT_URI, Imps.Contacts._ID, Imps.Contacts.USERNAME + "=?", erin));
        manage.finish();
    }

    @Test
    public void activeChatsListTheOpenChatsAndOpenThem() throws Exception {
        chatWithBob();
        pager.setCurrentItem(0);
        ListView chats = (ListView) main.findViewById(R.id.active_chat_list);
        AppHost.waitFor(() -> chats.getAdapter().getCount() == 1);
        bob.getChatSessionManager().createChatSession(ALICE).sendMessage("are you there?");
        // bob's row updates to show his latest message.
        AppHost.waitFor(() -> AppHost.describe(chats.getAdapter().getView(0, null, chats)).contains("are you there?"));
        shadowOf(main).clickMenuItem(android.R.id.home);
        // With the side menu open, tapping a chat row goes to that chat's page and closes the
        // menu.
        chats.performItemClick(chats.getChildAt(0), 0, chats.getItemIdAtPosition(0));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.side_menu).getVisibility());

        ActiveChatListView list = (ActiveChatListView) main.findViewById(R.id.active_chats);
        Parcel parcel = Parcel.obtain();
        list.onSaveInstanceState().writeToParcel(parcel, 0);
        // The parcel is rewound before reading, because reading starts where writing stopped; the
        // round trip must leave the list scrolled to the top.
        parcel.setDataPosition(0);
        list.onRestoreInstanceState(ActiveChatListView.SavedState.CREATOR.createFromParcel(parcel));
        assertEquals(0, chats.getFirstVisiblePosition());
    }

    @Test
    public void chatSwitcherListsTheChatsAndSwitches() throws Exception {
        chatWithBob();
        String room = "r" + System.nanoTime();
        bob.getChatSessionManager().createChatSession(ALICE).sendMessage("ping");
        alice.getChatSessionManager().joinGroupChat(room + "@conference.localhost");
        // Three pages: contacts, bob's chat and the room.
        AppHost.waitFor(() -> pager.getAdapter().getCount() == 3);

        ChatSwitcher.ChatSwitcherDialog dialog = openSwitcher(room);
        View bobsRow = dialog.chatSwitcher.mAdapterView.getChildAt(0);
        // The switcher lists bob first, showing his name and his last message.
        assertTrue(AppHost.describe(bobsRow).startsWith("bob") && AppHost.describe(bobsRow).contains("ping"));
        TextView time = (TextView) bobsRow.findViewById(R.id.chat_time);
        assertFalse(time.getText().toString().isEmpty());
        time.setText("");
        // The cleared time label is filled again once the main looper runs a minute ahead.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(time.getText().toString().isEmpty());

        // Tapping the second row goes to page 2 and closes the switcher.
        dialog.chatSwitcher.mAdapterView.getChildAt(1).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(dialog.isShowing());
        dialog = openSwitcher(room);
        // Pressing enter on a row works like a tap.
        dialog.chatSwitcher.mAdapterView.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, pager.getCurrentItem());

        // Alt with a digit goes to that page number; from page 2, Alt with the right arrow lands
        // on page 1.
        main.onKeyDown(KeyEvent.KEYCODE_2, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2, 0, KeyEvent.META_ALT_ON));
        AppHost.waitFor(() -> pager.getCurrentItem() == 2);
        main.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0, KeyEvent.META_ALT_ON));
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);

        // a query that gives no cursor switches nowhere
        ChatSwitcherQueryHandler handler = new ChatSwitcherQueryHandler(dialog.chatSwitcher, main.getContentResolver());
        // Both query callbacks get a null cursor, and the pager stays on page 1.
        handler.onQueryComplete(0, new ChatSwitcherKeyQueryCallback(dialog.chatSwitcher, 2), null);
        handler.onQueryComplete(0, new ChatSwitcherContactQueryCallback(dialog.chatSwitcher, 1, BOB, alice.getAccountId(),
                alice.getProviderId()), null);
        assertEquals(1, pager.getCurrentItem());
    }

    private ChatSwitcher.ChatSwitcherDialog openSwitcher(String room) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_switch_chat);
        // The dialog is taken only once it is a ChatSwitcherDialog whose list names the room, so a
        // stale dialog or an unfilled list is never returned.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatSwitcher.ChatSwitcherDialog
                && AppHost.describe(((ChatSwitcher.ChatSwitcherDialog) ShadowDialog.getLatestDialog()).chatSwitcher.mAdapterView)
                        .contains(room));
        return (ChatSwitcher.ChatSwitcherDialog) ShadowDialog.getLatestDialog();
    }
}
