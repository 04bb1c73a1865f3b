/*
 * Exercises XmppConnection against the local XMPP server, which is started once for the class.
 * Single-connection tests read every state change from `changes`, filled by the listener that
 * setUp adds. Multi-account tests use signIn instead: it records each connection in signedIn so
 * that signOut can log them all out, and waits on state with waitFor. Rosters persist on the
 * server between runs, so tests that depend on contacts call clearRosters first. befriend and
 * subscriptionEvents turn the subscription handshake into awaited events, and Relay sits between
 * client and server to make a link go silently dead.
 */
package com.dordalor.im.plugin.xmpp;

import static com.dordalor.im.engine.ImConnection.DISCONNECTED;
import static com.dordalor.im.engine.ImConnection.LOGGED_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_OUT;
import static com.dordalor.im.engine.ImConnection.SUSPENDED;
import static com.dordalor.im.app.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactList;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.engine.MessageListener;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.engine.SubscriptionRequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Signs in to and out of the local prosody (prosody/start.sh, users alice and bob). */
@RunWith(RobolectricTestRunner.class)
public class XmppConnectionTest {
    private static final String SERVER = "127.0.0.1";
    /**
     * Holds only the connections made by signIn or added explicitly; the one from setUp is not
     * logged out by signOut.
     */
    private final List<XmppConnection> signedIn = new ArrayList<>();
    private final BlockingQueue<Object[]> changes = new LinkedBlockingQueue<>();
    private XmppConnection connection;
    private ImErrorInfo error;

    @BeforeClass
    public static void startProsody() throws Exception {
        com.dordalor.im.app.AppHost.startXmppServer();
    }

    @Before
    public void setUp() {
        connection = new XmppConnection(RuntimeEnvironment.getApplication());
        // The listener is added before any login, so LOGGING_IN is captured too.
        connection.addConnectionListener((state, error) -> changes.add(new Object[] {state, error}));
    }

    /** The next state the connection reports; its error goes to the error field. */
    private int next() throws InterruptedException {
        // Waits at most 20 seconds for each change, and keeps that change's error in `error` for
        // the assertions that follow.
        Object[] change = changes.poll(20, TimeUnit.SECONDS);
        error = (ImErrorInfo) change[1];
        return (Integer) change[0];
    }

    @Test
    public void logsInAndOut() throws Exception {
        connection.loginAsync("alice@localhost", "alicepass", "127.0.0.1");
        assertEquals(LOGGING_IN, next());
        assertEquals(LOGGED_IN, next());
        assertEquals(LOGGED_IN, connection.getState());

        connection.logoutAsync();
        assertEquals(LOGGING_OUT, next());
        assertEquals(DISCONNECTED, next());
        // A requested logout ends without an error.
        assertNull(error);
    }

    @Test
    public void wrongPasswordEndsDisconnectedWithError() throws Exception {
        connection.loginAsync("alice@localhost", "wrong", "127.0.0.1");
        assertEquals(LOGGING_IN, next());
        assertEquals(DISCONNECTED, next());
        // A wrong password is reported with the INVALID_USERNAME code.
        assertEquals(ImErrorInfo.INVALID_USERNAME, error.getCode());
    }

    @Test
    public void unreachableServerEndsDisconnectedWithError() throws Exception {
        // The server argument carries a port after a colon; with no XMPP service on port 1 the
        // login ends with NETWORK_ERROR.
        connection.loginAsync("alice@localhost", "alicepass", "127.0.0.1:1");
        assertEquals(LOGGING_IN, next());
        assertEquals(DISCONNECTED, next());
        assertEquals(ImErrorInfo.NETWORK_ERROR, error.getCode());
    }

    @After
    public void signOut() throws Exception {
        // Logs out every recorded connection and waits for DISCONNECTED, so no session carries
        // over into the next test.
        for (XmppConnection signed : signedIn) {
            signed.logoutAsync();
            waitFor(() -> signed.getState() == DISCONNECTED);
        }
    }

    @Test
    public void rosterArrivesWithPresenceAfterLogin() throws Exception {
        XmppConnection alice = signIn("alice", SERVER);
        XmppConnection bob = signIn("bob", SERVER);
        clearRosters(alice, bob);
        befriend(alice, bob);
        // Alice signs out after befriending, so the roster and bob's presence must come in with a
        // fresh login.
        alice.logoutAsync();
        waitFor(() -> alice.getState() == DISCONNECTED);

        ContactListManager contacts = signIn("alice", SERVER).getContactListManager();
        waitFor(() -> contacts.getContact("bob@localhost") != null
                && contacts.getContact("bob@localhost").getPresence().getStatus() == Presence.AVAILABLE);
        Contact contact = contacts.getContact("bob@localhost");
        // A contact from the server roster is placed in the default list.
        assertEquals(ContactListManager.DEFAULT_LIST, contacts.getContactList(contact).getName());
    }

    @Test
    public void presenceChangeReachesListenersInABatch() throws Exception {
        XmppConnection alice = signIn("alice", SERVER);
        XmppConnection bob = signIn("bob", SERVER);
        clearRosters(alice, bob);
        befriend(alice, bob);
        List<Contact[]> batches = new CopyOnWriteArrayList<>();
        // Bob's logout must reach alice as a batch holding only bob, marked offline.
        alice.getContactListManager().addContactListListener(new ListRecorder(batches));

        bob.logoutAsync();
        waitFor(() -> batches.stream().anyMatch(batch -> batch.length == 1
                && batch[0].getAddress().getBareAddress().equals("bob@localhost")
                && batch[0].getPresence().getStatus() == Presence.OFFLINE));
    }

    @Test
    public void messageArrivesReplyComesBackReceiptMarksDelivery() throws Exception {
        XmppConnection alice = signIn("alice", SERVER);
        XmppConnection bob = signIn("bob", SERVER);
        MessageRecorder atAlice = new MessageRecorder();
        MessageRecorder atBob = new MessageRecorder();
        bob.getChatSessionManager().addChatSessionListener(session -> session.addMessageListener(atBob));
        // The session is built from an address alone and not from the roster, so no friendship is
        // needed.
        ChatSession toBob = alice.getChatSessionManager().createChatSession(new Contact(new Address("bob@localhost"), "bob"));
        toBob.addMessageListener(atAlice);

        Message hello = new Message("hello bob");
        toBob.sendMessageAsync(hello);
        // sendMessageAsync gives the message an id, which the receipt later echoes.
        assertNotNull(hello.getID());
        Message got = atBob.messages.poll(20, TimeUnit.SECONDS);
        assertEquals("hello bob", got.getBody());
        assertEquals("alice@localhost", got.getFrom().getBareAddress());
        assertEquals(hello.getID(), atAlice.receipts.poll(20, TimeUnit.SECONDS));

        // Bob replies through the session on which his recorder received the message.
        atBob.sessions.take().sendMessageAsync(new Message("hi alice"));
        Message reply = atAlice.messages.poll(20, TimeUnit.SECONDS);
        assertEquals("hi alice", reply.getBody());
        assertEquals("bob@localhost", reply.getFrom().getBareAddress());
    }

    @Test
    public void subscriptionRequestIsApprovedOrDeclined() throws Exception {
        XmppConnection alice = signIn("alice", SERVER);
        XmppConnection bob = signIn("bob", SERVER);
        clearRosters(alice, bob);
        // Both listeners are in place before the add, so no event is missed.
        BlockingQueue<String> atAlice = subscriptionEvents(alice);
        BlockingQueue<String> atBob = subscriptionEvents(bob);

        bob.getContactListManager().addContactAsync("alice@localhost");
        await(atAlice, "request bob@localhost");
        alice.getContactListManager().approveSubscriptionRequest("bob@localhost");
        await(atBob, "approved alice@localhost");

        // After removal, a fresh add starts a new request, which alice now declines.
        bob.getContactListManager().removeContactAsync("alice@localhost");
        waitFor(() -> bob.getContactListManager().getContact("alice@localhost") == null);
        bob.getContactListManager().addContactAsync("alice@localhost");
        await(atAlice, "request bob@localhost");
        alice.getContactListManager().declineSubscriptionRequest("bob@localhost");
        await(atBob, "declined alice@localhost");
    }

    @Test
    public void renamedContactIsReported() throws Exception {
        ContactListManager contacts = signIn("alice", SERVER).getContactListManager();
        contacts.addContactAsync("bob@localhost");
        waitFor(() -> contacts.getContact("bob@localhost") != null);
        // nanoTime makes the name unique per run, so the wait cannot pass on a name left over from
        // an earlier run.
        String name = "Bob " + System.nanoTime();
        contacts.setContactNameAsync("bob@localhost", name);
        waitFor(() -> name.equals(contacts.getContact("bob@localhost").getName()));
    }

    @Test
    public void heartbeatPingsAndAnUnansweredPingReestablishes() throws Exception {
        try (Relay relay = new Relay()) {
            XmppConnection alice = new XmppConnection(RuntimeEnvironment.getApplication());
            // A 500 ms heartbeat makes a ping go out quickly; the test waits until one has passed
            // from client to server.
            alice.setHeartbeatInterval(500);
            List<Integer> states = new CopyOnWriteArrayList<>();
            alice.addConnectionListener((state, error) -> states.add(state));
            // The login goes through the relay's port instead of straight to the server.
            alice.loginAsync("alice@localhost", "alicepass", SERVER + ":" + relay.server.getLocalPort());
            // Recorded so that signOut logs it out after the test.
            signedIn.add(alice);
            waitFor(() -> relay.sent.toString().contains("urn:xmpp:ping"));

            relay.cut();
            // After the cut the ping goes unanswered, so the connection must go SUSPENDED and then
            // LOGGED_IN again over a new link, which the relay still carries.
            waitFor(() -> states.indexOf(SUSPENDED) >= 0 && states.lastIndexOf(LOGGED_IN) > states.indexOf(SUSPENDED));
            assertEquals(LOGGED_IN, alice.getState());
        }
    }

    @Test
    public void networkLossSuspendsAndItsReturnReestablishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported active from the start, so the later return is to the same kind of
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        XmppConnection alice = signIn("alice", SERVER);
        List<Integer> states = new CopyOnWriteArrayList<>();
        alice.addConnectionListener((state, error) -> states.add(state));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> alice.getState() == SUSPENDED);
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> alice.getState() == LOGGED_IN);
        // The exact sequence shows the connection comes back without passing through DISCONNECTED.
        assertEquals(List.of(SUSPENDED, LOGGING_IN, LOGGED_IN), states);

        // back on another kind of network
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> alice.getState() == SUSPENDED);
        // A return on mobile, a different network type, must also re-establish the connection.
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> alice.getState() == LOGGED_IN);
    }

    private static NetworkInfo network(int type) {
        // Builds a connected, available NetworkInfo of the given type.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private XmppConnection signIn(String user, String server) throws Exception {
        XmppConnection signing = new XmppConnection(RuntimeEnvironment.getApplication());
        signing.loginAsync(user + "@localhost", user + "pass", server);
        // Recorded before the wait, so the connection is logged out even if it never reaches
        // LOGGED_IN.
        signedIn.add(signing);
        waitFor(() -> signing.getState() == LOGGED_IN);
        return signing;
    }

    /** Ends what earlier runs left in the rosters. */
    private static void clearRosters(XmppConnection... connections) throws Exception {
        // All removals are issued first and then awaited together, until every list of each
        // account is empty.
        for (XmppConnection each : connections) {
            for (ContactList list : each.getContactListManager().getContactLists()) {
                for (Contact contact : list.getContacts()) {
                    each.getContactListManager().removeContactAsync(contact.getAddress().getAddress());
                }
            }
        }
        for (XmppConnection each : connections) {
            waitFor(() -> each.getContactListManager().getContactLists().stream().allMatch(list -> list.getContacts().isEmpty()));
        }
    }

    /** alice asks for bob's presence, bob approves. */
    private static void befriend(XmppConnection alice, XmppConnection bob) throws Exception {
        // The listener is set up before the add so the request cannot be missed; afterwards the
        // test waits until bob is in alice's list and online.
        BlockingQueue<String> atBob = subscriptionEvents(bob);
        alice.getContactListManager().addContactAsync("bob@localhost");
        await(atBob, "request alice@localhost");
        bob.getContactListManager().approveSubscriptionRequest("alice@localhost");
        waitFor(() -> alice.getContactListManager().getContact("bob@localhost") != null
                && alice.getContactListManager().getContact("bob@localhost").getPresence().isOnline());
    }

    private static BlockingQueue<String> subscriptionEvents(XmppConnection connection) {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        // Events become strings like "request X", "approved X" and "declined X", so await can
        // match them by equality.
        connection.getContactListManager().addSubscriptionRequestListener(new SubscriptionRequestListener() {
            @Override
            public void onSubScriptionRequest(Contact from) {
                events.add("request " + from.getAddress().getBareAddress());
            }

            @Override
            public void onSubscriptionApproved(String address) {
                events.add("approved " + address);
            }

            @Override
            public void onSubscriptionDeclined(String address) {
                events.add("declined " + address);
            }
        });
        return events;
    }

    /** Waits for that event, passing over others (answers to the clean-up). */
    private static void await(BlockingQueue<String> events, String expected) throws InterruptedException {
        // Each poll waits up to 20 seconds and fails with "no <expected>" on timeout; events that
        // do not match are dropped.
        String event;
        do {
            event = events.poll(20, TimeUnit.SECONDS);
            assertNotNull("no " + expected, event);
        } while (!event.equals(expected));
    }

    /**
     * Keeps the session along with each message, so a test can reply through it.
     */
    static class MessageRecorder implements MessageListener {
        final BlockingQueue<Message> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<String> receipts = new LinkedBlockingQueue<>();
        final BlockingQueue<ChatSession> sessions = new LinkedBlockingQueue<>();

        @Override
        public void onIncomingMessage(ChatSession session, Message message) {
            sessions.add(session);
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

    /**
     * Keeps each presence batch as it was delivered, so tests can check its size.
     */
    static class ListRecorder implements com.dordalor.im.engine.ContactListListener {
        final List<Contact[]> batches;

        ListRecorder(List<Contact[]> batches) {
            this.batches = batches;
        }

        @Override
        public void onContactsPresenceUpdate(Contact[] contacts) {
            batches.add(contacts);
        }

        @Override
        public void onContactChange(int type, ContactList list, Contact contact) {
        }

        @Override
        public void onAllContactListsLoaded() {
        }

        @Override
        public void onContactError(int errorType, ImErrorInfo error, String listName, Contact contact) {
        }
    }

    /** A loopback relay to prosody whose links can be cut silently, as a dead network does. */
    static class Relay implements AutoCloseable {
        /**
         * An ephemeral loopback port with a backlog of 5.
         */
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        /**
         * A StringBuffer, because pump threads append to it while the test thread reads it.
         */
        final StringBuffer sent = new StringBuffer();
        /**
         * Volatile so that pump threads see a cut at once.
         */
        private volatile int generation;

        Relay() throws IOException {
            new Thread(this::accept).start();
        }

        /**
         * Each accepted client gets its own socket to the server's port 5222 and two pump threads,
         * stamped with the generation current at accept. Closing the listening socket ends the
         * loop through the IOException.
         */
        private void accept() {
            try {
                while (true) {
                    Socket client = server.accept();
                    Socket prosody = new Socket(SERVER, 5222);
                    int link = generation;
                    new Thread(() -> pump(client, prosody, link, true)).start();
                    new Thread(() -> pump(prosody, client, link, false)).start();
                }
            } catch (IOException closed) {
                // the relay is closed
            }
        }

        private void pump(Socket from, Socket to, int link, boolean fromClient) {
            byte[] buffer = new byte[4096];
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                // Reads until end of stream. A link from an older generation keeps reading but
                // forwards nothing, so neither side sees a close, only silence.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (link == generation) {
                        out.write(buffer, 0, n);
                        if (fromClient) {
                            // Only client-to-server traffic is recorded, each chunk decoded on its
                            // own as UTF-8.
                            sent.append(new String(buffer, 0, n, "UTF-8"));
                        }
                    }
                }
            } catch (IOException closed) {
                // either side went away
            }
        }

        /** The links made so far carry nothing more; new ones work. */
        void cut() {
            // Links stamped with the earlier value go silent; links accepted afterwards carry the
            // new value and work.
            generation++;
        }

        @Override
        public void close() throws IOException {
            // Closes only the listening socket; links already made and their threads are left as
            // they are.
            server.close();
        }
    }
}
