/*
 * Drives two signed-in app accounts through an OTR chat under Robolectric, acting only through
 * views, dialogs and the message store. openChats signs both accounts in, makes them contacts and
 * binds one ChatView per side. The `tap` listener is registered before any account connects, so
 * every Smack connection created afterwards copies the message bodies it receives into `wire`.
 * That lets a test check what actually travelled between the accounts while OTR was on and after
 * it was switched off. The exchange runs on other threads, so each effect is awaited with
 * AppHost.waitFor and a predicate over banners, switches or stored rows.
 */
package com.dordalor.im.app;

import static com.dordalor.im.engine.Message.INCOMING;
import static com.dordalor.im.engine.Message.OUTGOING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.provider.Imps;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** OTR in alice's chat with bob, both accounts of the app signed in to the local prosody from its start. */
@RunWith(RobolectricTestRunner.class)
public class OtrChatTest {
    private static final String ALICE = "alice@localhost";
    private static final String BOB = "bob@localhost";

    /** The message bodies that the two connections receive from prosody. */
    private final List<String> wire = new CopyOnWriteArrayList<String>();
    /**
     * Bodiless message packets are skipped, so `wire` holds only text that could carry chat
     * content, whether plain or encrypted.
     */
    private final ConnectionCreationListener tap = conn -> conn.addPacketListener(packet -> {
        if (((Message) packet).getBody() != null) {
            wire.add(((Message) packet).getBody());
        }
    }, new PacketTypeFilter(Message.class));
    private IImConnection alice;
    private IImConnection bob;
    private ChatView alicesChat;
    private ChatView bobsChat;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class; each test then signs in anew in openChats.
        AppHost.startXmppServer();
    }

    @Before
    public void openChats() throws Exception {
        // Must come before the sign-ins, because a creation listener only sees connections that
        // are made after it is added.
        Connection.addConnectionCreationListener(tap);
        AccountListActivity accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, ALICE, "alicepass");
        bob = AppHost.signIn(accounts, BOB, "bobpass");
        AppHost.befriend(alice, bob);
        alicesChat = openChat(alice, BOB);
        bobsChat = openChat(bob, ALICE);
    }

    @After
    public void untap() {
        // Without removal, this instance's listener would stay registered and keep hooking
        // connections made by later tests.
        Connection.removeConnectionCreationListener(tap);
        AppHost.stopServices();
    }

    /**
     * Hosts the chat_view layout in a bare Activity, looks up the contact's row id, binds the view
     * to it and lets pending work run through AppHost.idle before returning.
     */
    private static ChatView openChat(IImConnection conn, String contact) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.chat_view);
        ChatView view = (ChatView) host.findViewById(R.id.chat_view);
        // Selects the Contacts _ID of the row whose ACCOUNT is this connection's account and whose
        // USERNAME is the contact address, for example bob@localhost under alice's account.
        view.bindChat(AppHost.queryInt(Imps.Contacts.CONTENT_URI, Imps.Contacts._ID,
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?", AppHost.account(conn), contact));
        AppHost.idle();
        return view;
    }

    /**
     * True only if every given chat's otr_warning text equals the string resource, so as a waitFor
     * predicate both sides must agree. With no chats it returns true.
     */
    private static boolean banners(int text, ChatView... chats) {
        for (ChatView chat : chats) {
            if (!((TextView) chat.findViewById(R.id.otr_warning)).getText().toString().equals(chat.getContext().getString(text))) {
                return false;
            }
        }
        return true;
    }

    private static CompoundButton otrSwitch(ChatView chat) {
        return (CompoundButton) chat.findViewById(R.id.btn_otr);
    }

    /**
     * Fills the compose field and clicks send as a user would; delivery happens later, so callers
     * must wait for its effects.
     */
    private static void send(ChatView chat, String text) {
        ((EditText) chat.findViewById(R.id.compose_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** Whether the account has stored the message with that body and direction. */
    private static boolean stored(IImConnection conn, String body, int type) throws Exception {
        // Selecting the TYPE column and comparing it with the requested type makes the result true
        // only when a row with that account, body and direction is found.
        return AppHost.queryInt(Imps.Messages.CONTENT_URI, Imps.Messages.TYPE, Imps.Messages.ACCOUNT + "=? AND "
                + Imps.Messages.BODY + "=? AND " + Imps.Messages.TYPE + "=?", AppHost.account(conn), body,
                String.valueOf(type)) == type;
    }

    private void switchOtrOn() throws Exception {
        // Only alice's switch is clicked; waiting for the unverified banner on both chats shows
        // that bob's side joined the session as well.
        otrSwitch(alicesChat).performClick();
        AppHost.waitFor(() -> banners(R.string.otr_unverified, alicesChat, bobsChat));
    }

    /** From alice's chat: the contact's profile, its verify dialog; then bob's prompt, answered. */
    private void verify(String question, String answer, String bobsAnswer) throws Exception {
        // Clicking the header opens the contact's profile, which AppHost.next returns as the
        // activity started from the chat's host.
        alicesChat.findViewById(R.id.chat_header).performClick();
        Activity profile = AppHost.next((Activity) alicesChat.getContext());
        profile.findViewById(R.id.btn_verify).performClick();
        // The verify button opens the question-and-answer dialog, which is then the latest
        // AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.smpQuestion)).setText(question);
        ((EditText) dialog.findViewById(R.id.smpAnswer)).setText(answer);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A one-slot array lets the lambda hand back the intent it finds.
        Intent[] asked = new Intent[1];
        AppHost.waitFor(() -> {
            // Each poll takes one started activity and ignores any that is not a DummyActivity,
            // until bob's prompt host shows up.
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(DummyActivity.class.getName())) {
                asked[0] = started;
            }
            return asked[0] != null;
        });
        // Launching DummyActivity with the captured intent shows bob's prompt as an AlertDialog.
        Robolectric.buildActivity(DummyActivity.class, asked[0]).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The title names the asking account and the message carries the question, proving both
        // reached the peer.
        assertEquals(ALICE + " asks to verify you", shadowOf(prompt).getTitle().toString());
        assertEquals(question, shadowOf(prompt).getMessage().toString());
        ((EditText) shadowOf(prompt).getView()).setText(bobsAnswer);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void otrEncryptsTheChatUntilSwitchedOff() throws Exception {
        // Before anything is switched, both chats report that they are not encrypted.
        assertTrue(banners(R.string.otr_not_encrypted, alicesChat, bobsChat));
        switchOtrOn();
        // Bob's switch follows the session that alice started, without being clicked.
        assertTrue(otrSwitch(bobsChat).isChecked());
        send(alicesChat, "meet at noon");
        send(bobsChat, "fine by me");
        // The incoming copies are awaited first; the outgoing copies are then expected to exist
        // already.
        AppHost.waitFor(() -> stored(bob, "meet at noon", INCOMING) && stored(alice, "fine by me", INCOMING));
        assertTrue(stored(alice, "meet at noon", OUTGOING) && stored(bob, "fine by me", OUTGOING));
        // Neither plaintext reached the wire, and at least two OTR-prefixed bodies did, one for
        // each sent message.
        assertFalse(wire.contains("meet at noon") || wire.contains("fine by me"));
        assertTrue(wire.stream().filter(body -> body.startsWith("?OTR:")).count() >= 2);

        // A second click on alice's switch ends the session, and both banners fall back to not
        // encrypted.
        otrSwitch(alicesChat).performClick();
        AppHost.waitFor(() -> banners(R.string.otr_not_encrypted, alicesChat, bobsChat));
        assertFalse(otrSwitch(bobsChat).isChecked());
        send(bobsChat, "plain again");
        // With OTR off, bob's text is expected on the wire unchanged.
        AppHost.waitFor(() -> wire.contains("plain again") && stored(alice, "plain again", INCOMING));
    }

    @Test
    public void theRightAnswerVerifiesBothSidesAndAWrongOneNot() throws Exception {
        switchOtrOn();
        // Matching answers move both banners to verified. A second run in which bob answers
        // differently drops both back to unverified instead of keeping the earlier result.
        verify("Where did we meet?", "at the lake", "at the lake");
        AppHost.waitFor(() -> banners(R.string.otr_verified, alicesChat, bobsChat));
        verify("Where did we meet?", "at the lake", "in town");
        AppHost.waitFor(() -> banners(R.string.otr_unverified, alicesChat, bobsChat));
    }
}
