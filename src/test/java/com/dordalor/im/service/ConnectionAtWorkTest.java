/*
 * Runs end-to-end checks of the chat service against a local XMPP server that is started once for
 * the whole class. Before each test, alice and bob sign in through the app's account screen and
 * are made contacts of each other; after each test the services are stopped. Each test acts
 * through the IImConnection handles and then waits on a condition that reads a connection state, a
 * listener-filled list or rows in the Imps provider. The listener-filled lists are copy-on-write
 * because binder callbacks add to them on other threads while the test thread reads them. Two
 * do-nothing listener stubs let a test override only the callback it watches.
 */
package com.dordalor.im.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.dordalor.im.IContactList;
import com.dordalor.im.IContactListListener;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.IImConnection;
import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.app.AccountListActivity;
import com.dordalor.im.app.AppHost;
import com.dordalor.im.app.adapter.ConnectionListenerAdapter;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two accounts of the app signed in to the local prosody through the app's own service. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAtWorkTest {
    /**
     * Kept for the whole test so that tests can sign in extra users through the same account
     * screen, as the subscription test does.
     */
    private AccountListActivity accounts;
    private IImConnection alice;
    private IImConnection bob;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs only once for the class, so every test shares one server and the accounts already
        // registered on it.
        AppHost.startXmppServer();
    }

    @Before
    public void signInBoth() throws Exception {
        accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, "alice@localhost", "alicepass");
        bob = AppHost.signIn(accounts, "bob@localhost", "bobpass");
        // Runs only after both sign-ins, so each account has the other as a contact; the presence
        // and message tests depend on this.
        AppHost.befriend(alice, bob);
    }

    /**
     * Reads one int column of the row whose account, exact body and type all match. Every body
     * carries a nanoTime suffix, so only one row matches. When the column asked for is TYPE
     * itself, a result equal to the type simply confirms that the row exists.
     */
    private static int message(IImConnection conn, String body, int type, String column) throws RemoteException {
        return AppHost.queryInt(Imps.Messages.CONTENT_URI, column, Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.BODY
                + "=? AND " + Imps.Messages.TYPE + "=?", AppHost.account(conn), body, String.valueOf(type));
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void contactsArriveWithPresence() throws Exception {
        // Waiting until bob sees alice offline makes sure the logout has finished before her
        // stored contacts are deleted.
        alice.logout();
        AppHost.waitFor(() -> AppHost.presence(bob, "alice@localhost") == Presence.OFFLINE);
        // With alice's contact rows gone, bob's AVAILABLE presence seen after the new login can
        // only come from the contact list loaded by that login.
        AppHost.app().getContentResolver().delete(Imps.Contacts.CONTENT_URI, Imps.Contacts.ACCOUNT + "=?",
                new String[] { AppHost.account(alice) });
        alice.login("alicepass");
        AppHost.waitFor(() -> AppHost.presence(alice, "bob@localhost") == Presence.AVAILABLE);
    }

    @Test
    public void presenceChangesReachListenersInOneBatch() throws Exception {
        // Each callback becomes one string of "address=status" entries joined by commas. For
        // example, a callback carrying only bob going offline yields exactly "bob@localhost="
        // followed by the OFFLINE value.
        List<String> batches = new CopyOnWriteArrayList<>();
        alice.getContactListManager().registerContactListListener(new ContactListChanges() {
            @Override
            public void onContactsPresenceUpdate(Contact[] contacts) {
                List<String> batch = new ArrayList<>();
                for (Contact contact : contacts) {
                    batch.add(contact.getAddress().getBareAddress() + "=" + contact.getPresence().getStatus());
                }
                batches.add(String.join(",", batch));
            }
        });
        bob.logout();
        AppHost.waitFor(() -> AppHost.presence(alice, "bob@localhost") == Presence.OFFLINE);
        // Matches only a whole batch equal to bob's single entry. A batch that also listed other
        // contacts would be a different string and would keep this wait going.
        AppHost.waitFor(() -> batches.contains("bob@localhost=" + Presence.OFFLINE));
    }

    @Test
    public void messagesGoBothWaysAndReceiptsMarkDelivery() throws Exception {
        // The nanoTime suffix makes the body unique on a reused server, so the provider query
        // cannot match a message from an earlier run.
        String hello = "hello bob " + System.nanoTime();
        alice.getChatSessionManager().createChatSession("bob@localhost").sendMessage(hello);
        AppHost.waitFor(() -> message(bob, hello, Message.INCOMING, Imps.Messages.TYPE) == Message.INCOMING);
        // Checked without waiting: the test expects alice's outgoing row to be stored by the time
        // bob's copy has arrived.
        assertEquals(Message.OUTGOING, message(alice, hello, Message.OUTGOING, Imps.Messages.TYPE));
        // IS_DELIVERED turns to 1 only after bob's side acknowledges the message, so this waits
        // for the receipt round trip.
        AppHost.waitFor(() -> message(alice, hello, Message.OUTGOING, Imps.Messages.IS_DELIVERED) == 1);

        String reply = "hello alice " + System.nanoTime();
        // Uses getChatSession rather than createChatSession, so it depends on alice's incoming
        // message having already opened bob's session with her.
        bob.getChatSessionManager().getChatSession("alice@localhost").sendMessage(reply);
        AppHost.waitFor(() -> message(alice, reply, Message.INCOMING, Imps.Messages.TYPE) == Message.INCOMING);
    }

    @Test
    public void contactRequestsAreApprovedOrDeclined() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        String carol = AppHost.newXmppUser();
        String dave = AppHost.newXmppUser();
        for (String user : new String[] { carol, dave }) {
            // The password is the part of the address before '@'; for example, a user
            // "u@localhost" signs in with "u".
            IImConnection conn = AppHost.signIn(accounts, user, user.substring(0, user.indexOf('@')));
            // Listeners are registered before any request is sent, so no answer can arrive
            // unobserved. Each answer is tagged with the user captured by the loop.
            conn.getContactListManager().registerSubscriptionListener(new Subscriptions() {
                @Override
                public void onSubscriptionApproved(Contact contact, long providerId, long accountId) {
                    answers.add(user + " approved by " + contact.getAddress().getBareAddress());
                }

                @Override
                public void onSubscriptionDeclined(Contact contact, long providerId, long accountId) {
                    answers.add(user + " declined by " + contact.getAddress().getBareAddress());
                }
            });
        }
        IContactListManager aliceContacts = alice.getContactListManager();
        List<String> requests = new CopyOnWriteArrayList<>();
        aliceContacts.registerSubscriptionListener(new Subscriptions() {
            @Override
            public void onSubScriptionRequest(Contact from, long providerId, long accountId) {
                requests.add(from.getAddress().getBareAddress());
            }
        });
        AppHost.connection(carol).getContactListManager().addContact("alice@localhost");
        AppHost.connection(dave).getContactListManager().addContact("alice@localhost");
        // Alice answers only after both requests have reached her, since approve and decline act
        // on a pending request.
        AppHost.waitFor(() -> requests.contains(carol) && requests.contains(dave));
        aliceContacts.approveSubscription(carol);
        aliceContacts.declineSubscription(dave);
        AppHost.waitFor(() -> answers.contains(carol + " approved by alice@localhost")
                && answers.contains(dave + " declined by alice@localhost"));
        // Exactly two answers: each requester must hear only its own answer, and only once. A
        // duplicate or cross-delivered answer makes the count differ.
        assertEquals(2, answers.size());
    }

    @Test
    public void losingTheNetworkSuspendsAndItsReturnSignsInAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network stands for lost connectivity. The shadow change alone notifies
        // nobody, so the broadcast is what makes the service react. The saved info is restored
        // afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Requires both the live connection state and the account row in the provider to show
        // SUSPENDED, so the stored status has to follow the in-memory state.
        AppHost.waitFor(() -> alice.getState() == ImConnection.SUSPENDED && AppHost.queryInt(Imps.Account.CONTENT_URI,
                Imps.Account.CONNECTION_STATUS, Imps.Account._ID + "=?", AppHost.account(alice)) == ImConnection.SUSPENDED);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Bob runs in the same service and receives the same broadcast, so both accounts must be
        // logged in again.
        AppHost.waitFor(() -> alice.getState() == ImConnection.LOGGED_IN && bob.getState() == ImConnection.LOGGED_IN);
    }

    @Test
    public void aStreamThatTheServerEndsIsEstablishedAgain() throws Exception {
        List<Integer> states = new CopyOnWriteArrayList<>();
        // Records every state change, delivered through a handler on the main looper, so the test
        // can see a short-lived SUSPENDED that is already gone when it polls.
        alice.registerConnectionListener(new ConnectionListenerAdapter(new Handler(Looper.getMainLooper())) {
            @Override
            public void onConnectionStateChange(IImConnection connection, int state, ImErrorInfo error) {
                states.add(state);
            }
        });
        // prosody ends the stream of a session whose resource a new sign-in takes
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", 5222, "localhost");
        // Turned off so that this extra client stays disconnected once it ends and does not take
        // the session back.
        config.setReconnectionAllowed(false);
        XMPPConnection other = new XMPPConnection(config);
        other.connect();
        // Signs in as alice with resource "im". The test relies on this matching the app's session
        // resource, so the server ends the app's stream.
        other.login("alice", "alicepass", "im");
        // Needs both a recorded SUSPENDED, showing the stream ended, and a current LOGGED_IN
        // state, showing the app signed in again on its own.
        AppHost.waitFor(() -> states.contains(ImConnection.SUSPENDED) && alice.getState() == ImConnection.LOGGED_IN);
        other.disconnect();
    }

    /** A subscription listener whose callbacks do nothing unless overridden. */
    private static class Subscriptions extends ISubscriptionListener.Stub {
        @Override
        public void onSubScriptionRequest(Contact from, long providerId, long accountId) {
        }

        @Override
        public void onSubscriptionApproved(Contact contact, long providerId, long accountId) {
        }

        @Override
        public void onSubscriptionDeclined(Contact contact, long providerId, long accountId) {
        }
    }

    /** A contact-list listener whose callbacks do nothing unless overridden. */
    private static class ContactListChanges extends IContactListListener.Stub {
        @Override
        public void onContactChange(int type, IContactList list, Contact contact) {
        }

        @Override
        public void onAllContactListsLoaded() {
        }

        @Override
        public void onContactsPresenceUpdate(Contact[] contacts) {
        }

        @Override
        public void onContactError(int errorType, ImErrorInfo error, String listName, Contact contact) {
        }
    }
}
