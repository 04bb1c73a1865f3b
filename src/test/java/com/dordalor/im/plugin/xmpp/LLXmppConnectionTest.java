/*
 * Runs two link-local LLXmppConnection accounts in one JVM and follows them through sign-in, peer
 * discovery, messaging, sign-out and network changes. watch turns every connection listener call
 * into a {state, error} pair in a queue. next waits up to 30 seconds for the following item, so
 * tests can assert the exact order of states. Recorder collects contact and chat events in
 * separate queues in the same way. tearDown signs out any account that is not yet DISCONNECTED, so
 * the next test starts with neither service running.
 */
package com.dordalor.im.plugin.xmpp;

import static com.dordalor.im.engine.ImConnection.DISCONNECTED;
import static com.dordalor.im.engine.ImConnection.LOGGED_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactList;
import com.dordalor.im.engine.ContactListListener;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.engine.MessageListener;

import org.jivesoftware.smack.LLService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Two local-network accounts in this JVM, announced over mDNS on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LLXmppConnectionTest {
    private LLXmppConnection alice;
    private LLXmppConnection bob;

    @Before
    public void setUp() {
        alice = new LLXmppConnection(RuntimeEnvironment.getApplication());
        bob = new LLXmppConnection(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        for (LLXmppConnection connection : new LLXmppConnection[] { alice, bob }) {
            // Watching starts before logoutAsync, so the DISCONNECTED event cannot slip past;
            // states before it are skipped.
            BlockingQueue<Object[]> states = watch(connection);
            if (connection.getState() != DISCONNECTED) {
                connection.logoutAsync();
                while (next(states)[0] != (Object) DISCONNECTED) {
                    // until signed out
                }
            }
        }
    }

    /**
     * Each listener call adds one {state, error} pair; the queue is unbounded, so no event is
     * dropped.
     */
    private static BlockingQueue<Object[]> watch(LLXmppConnection connection) {
        BlockingQueue<Object[]> states = new LinkedBlockingQueue<>();
        connection.addConnectionListener((state, error) -> states.add(new Object[] {state, error}));
        return states;
    }

    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        // A null after 30 seconds means nothing arrived, and it fails the test instead of blocking
        // it forever.
        T item = queue.poll(30, TimeUnit.SECONDS);
        if (item == null) {
            throw new AssertionError("nothing came");
        }
        return item;
    }

    private static BlockingQueue<Object[]> signIn(LLXmppConnection connection, String nick) throws Exception {
        BlockingQueue<Object[]> states = watch(connection);
        connection.loginAsync(nick, "", "127.0.0.1");
        assertEquals(LOGGING_IN, next(states)[0]);
        assertEquals(LOGGED_IN, next(states)[0]);
        return states;
    }

    private static String address(LLXmppConnection connection) {
        return connection.getLoginUser().getAddress().getAddress();
    }

    /** Records contact and chat events. */
    static class Recorder implements ContactListListener, MessageListener {
        /**
         * Only LIST_CONTACT_ADDED changes go to `added`, while `updated` receives each contact of
         * a presence batch as its own item.
         */
        final BlockingQueue<Contact> added = new LinkedBlockingQueue<>();
        final BlockingQueue<Contact> updated = new LinkedBlockingQueue<>();
        final BlockingQueue<Message> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<String> receipts = new LinkedBlockingQueue<>();

        @Override
        public void onContactChange(int type, ContactList list, Contact contact) {
            if (type == LIST_CONTACT_ADDED) {
                added.add(contact);
            }
        }

        @Override
        public void onAllContactListsLoaded() {
        }

        @Override
        public void onContactsPresenceUpdate(Contact[] contacts) {
            for (Contact contact : contacts) {
                updated.add(contact);
            }
        }

        @Override
        public void onContactError(int errorType, ImErrorInfo error, String listName, Contact contact) {
        }

        @Override
        public void onIncomingMessage(ChatSession session, Message message) {
            messages.add(message);
        }

        @Override
        public void onIncomingReceipt(ChatSession session, String messageId) {
            receipts.add(messageId);
        }

        @Override
        public void onSendMessageError(ChatSession session, Message message, ImErrorInfo error) {
        }
    }

    @Test
    public void signInReachesLoggedInAndAnErrorCloseDisconnectsWithError() throws Exception {
        BlockingQueue<Object[]> states = signIn(alice, "alice");

        // The service's stream port fails under it: the accepting thread is interrupted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Finds the account's service thread by its name, built from the signed-in address.
            if (thread.getName().equals("LLService " + address(alice))) {
                thread.interrupt();
            }
        }
        // An unrequested close must end in DISCONNECTED with an error attached, unlike a requested
        // sign-out.
        Object[] change = next(states);
        assertEquals(DISCONNECTED, change[0]);
        assertEquals(-1000, ((ImErrorInfo) change[1]).getCode());
    }

    @Test
    public void peerAppearingIsAddedOnlineAndLeavingGoesOffline() throws Exception {
        Recorder recorder = new Recorder();
        alice.getContactListManager().addContactListListener(recorder);
        signIn(alice, "alice");
        signIn(bob, "bob");

        // Bob's sign-in announces him to alice, who adds him under his nick, online. getContact
        // returns that same object, so later presence changes arrive on it.
        Contact peer = next(recorder.added);
        assertEquals(address(bob), peer.getAddress().getAddress());
        assertEquals("bob", peer.getName());
        assertTrue(peer.getPresence().isOnline());
        assertSame(peer, alice.getContactListManager().getContact(address(bob)));

        // Bob's sign-out reaches alice as a presence update on the same contact, now offline.
        bob.logoutAsync();
        Contact gone = next(recorder.updated);
        assertSame(peer, gone);
        assertFalse(gone.getPresence().isOnline());
    }

    @Test
    public void messageArrivesInThePeersSessionAndItsReceiptComesBack() throws Exception {
        Recorder aliceSees = new Recorder();
        Recorder bobSees = new Recorder();
        alice.getContactListManager().addContactListListener(aliceSees);
        bob.getContactListManager().addContactListListener(bobSees);
        // Bob's sessions are created when a message comes in, so the recorder is attached to each
        // new session.
        bob.getChatSessionManager().addChatSessionListener(session -> session.addMessageListener(bobSees));
        signIn(alice, "alice");
        signIn(bob, "bob");
        // Each side must have discovered the other before alice creates a session with a known
        // peer.
        Contact peer = next(aliceSees.added);
        next(bobSees.added);

        ChatSession session = alice.getChatSessionManager().createChatSession(peer);
        session.addMessageListener(aliceSees);
        Message sent = new Message("hello bob");
        session.sendMessageAsync(sent);

        Message got = next(bobSees.messages);
        assertEquals("hello bob", got.getBody());
        assertEquals(address(alice), got.getFrom().getAddress());
        assertEquals(address(bob), got.getTo().getAddress());
        assertEquals(Message.INCOMING, got.getType());
        // The receipt comes back carrying the id of the sent message.
        assertEquals(sent.getID(), next(aliceSees.receipts));
    }

    @Test
    public void signOutClosesTheServiceAndAnotherNetworkAnnouncesItAgain() throws Exception {
        BlockingQueue<Object[]> states = signIn(alice, "alice");
        alice.logoutAsync();
        // A requested sign-out goes through LOGGING_OUT to DISCONNECTED with no error.
        assertEquals(LOGGING_OUT, next(states)[0]);
        Object[] change = next(states);
        assertEquals(DISCONNECTED, change[0]);
        assertNull(change[1]);

        states = signIn(alice, "alice");
        // The current service is kept so the test can later check that it was replaced.
        LLService before = LLXmppConnection.access$000(alice);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // the same network again, as with registering the receiver, leaves the account as it is
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper so the broadcast receiver acts before the queue is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // The same network leaves no state change within one second.
        assertNull(states.poll(1, TimeUnit.SECONDS));
        // An ethernet network counts as another network, so the account signs out and in again
        // with a new LLService.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DISCONNECTED, next(states)[0]);
        assertEquals(LOGGING_IN, next(states)[0]);
        assertEquals(LOGGED_IN, next(states)[0]);
        assertNotSame(before, LLXmppConnection.access$000(alice));
    }

    @Test
    public void networkLossSuspendsAndItsReturnSignsInAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        BlockingQueue<Object[]> states = signIn(alice, "alice");
        // With no active network the account goes SUSPENDED. Restoring the original network info
        // then yields LOGGING_IN and LOGGED_IN, with no DISCONNECTED in between.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImConnection.SUSPENDED, next(states)[0]);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LOGGING_IN, next(states)[0]);
        assertEquals(LOGGED_IN, next(states)[0]);
    }
}
