package com.dordalor.im.service;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.dordalor.im.IContactList;
import com.dordalor.im.IContactListListener;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.IImConnection;
import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.app.AccountListActivity;
import com.dordalor.im.app.AppHost;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two accounts of the app signed in to the local prosody through the app's own service. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAtWorkTest {
    private AccountListActivity accounts;
    private IImConnection alice;
    private IImConnection bob;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    @Before
    public void signInBoth() throws Exception {
        accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, "alice@localhost", "alicepass");
        bob = AppHost.signIn(accounts, "bob@localhost", "bobpass");
        ISubscriptionListener aliceApproves = approveAll(alice);
        ISubscriptionListener bobApproves = approveAll(bob);
        alice.getContactListManager().addContact("bob@localhost");
        bob.getContactListManager().addContact("alice@localhost");
        AppHost.waitFor(() -> presence(alice, "bob@localhost") == Presence.AVAILABLE
                && presence(bob, "alice@localhost") == Presence.AVAILABLE);
        alice.getContactListManager().unregisterSubscriptionListener(aliceApproves);
        bob.getContactListManager().unregisterSubscriptionListener(bobApproves);
    }

    private static ISubscriptionListener approveAll(IImConnection conn) throws Exception {
        IContactListManager manager = conn.getContactListManager();
        ISubscriptionListener approver = new Subscriptions() {
            @Override
            public void onSubScriptionRequest(Contact from, long providerId, long accountId) {
                try {
                    manager.approveSubscription(from.getAddress().getAddress());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        manager.registerSubscriptionListener(approver);
        return approver;
    }

    /** The stored presence of the contact in the connection's account, or -1 when it is not stored. */
    private static int presence(IImConnection conn, String contact) {
        return queryInt(Imps.Contacts.CONTENT_URI, Imps.Contacts.PRESENCE_STATUS,
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?", account(conn), contact);
    }

    private static String account(IImConnection conn) {
        try {
            return String.valueOf(conn.getAccountId());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int queryInt(android.net.Uri uri, String column, String selection, String... args) {
        Cursor cursor = AppHost.app().getContentResolver().query(uri, new String[] { column }, selection, args, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static int message(IImConnection conn, String body, int type, String column) {
        return queryInt(Imps.Messages.CONTENT_URI, column, Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.BODY
                + "=? AND " + Imps.Messages.TYPE + "=?", account(conn), body, String.valueOf(type));
    }

    @Test
    public void contactsArriveWithPresence() throws Exception {
        alice.logout();
        AppHost.waitFor(() -> presence(bob, "alice@localhost") == Presence.OFFLINE);
        AppHost.app().getContentResolver().delete(Imps.Contacts.CONTENT_URI, Imps.Contacts.ACCOUNT + "=?",
                new String[] { account(alice) });
        alice.login("alicepass");
        AppHost.waitFor(() -> presence(alice, "bob@localhost") == Presence.AVAILABLE);
    }

    @Test
    public void presenceChangesReachListenersInOneBatch() throws Exception {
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
        AppHost.waitFor(() -> presence(alice, "bob@localhost") == Presence.OFFLINE);
        AppHost.waitFor(() -> batches.contains("bob@localhost=" + Presence.OFFLINE));
    }

    @Test
    public void messagesGoBothWaysAndReceiptsMarkDelivery() throws Exception {
        String hello = "hello bob " + System.nanoTime();
        alice.getChatSessionManager().createChatSession("bob@localhost").sendMessage(hello);
        AppHost.waitFor(() -> message(bob, hello, 1, Imps.Messages.TYPE) == 1);
        assertEquals(0, message(alice, hello, 0, Imps.Messages.TYPE));
        AppHost.waitFor(() -> message(alice, hello, 0, Imps.Messages.IS_DELIVERED) == 1);

        String reply = "hello alice " + System.nanoTime();
        bob.getChatSessionManager().getChatSession("alice@localhost").sendMessage(reply);
        AppHost.waitFor(() -> message(alice, reply, 1, Imps.Messages.TYPE) == 1);
    }

    @Test
    public void contactRequestsAreApprovedOrDeclined() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        String carol = AppHost.newXmppUser();
        String dave = AppHost.newXmppUser();
        for (String user : new String[] { carol, dave }) {
            IImConnection conn = AppHost.signIn(accounts, user, user.substring(0, user.indexOf('@')));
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
        AppHost.waitFor(() -> requests.contains(carol) && requests.contains(dave));
        aliceContacts.approveSubscription(carol);
        aliceContacts.declineSubscription(dave);
        AppHost.waitFor(() -> answers.contains(carol + " approved by alice@localhost")
                && answers.contains(dave + " declined by alice@localhost"));
        assertEquals(2, answers.size());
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
