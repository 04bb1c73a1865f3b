/*
 * Creates a local-network account from the account list and toggles its sign-in from the account's
 * row, reading the outcome from the row's status text. signIn and signOut must run in that order
 * on a list holding only this account, because both act on row 0. The second test keeps a chat
 * session open across sign-out and checks that a later send fails while the message is still
 * stored.
 */
package com.dordalor.im.app;

import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.im.IChatSession;
import com.dordalor.im.app.adapter.ChatListenerAdapter;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.provider.Imps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user adds a local-network account (the add-account list's entry 3) and signs it in and out. */
@RunWith(RobolectricTestRunner.class)
public class LocalNetworkAccountTest {
    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void localNetworkAccountSignsInAndOutFromTheRow() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        signIn(accounts);
        signOut(accounts);
    }

    @Test
    public void aMessageSentAfterSignOutIsStoredAndNotSent() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        signIn(accounts);
        IChatSession chat = AppHost.connection("carol").getChatSessionManager().createChatSession("ola@localhost");
        // Errors arrive on a thread of the connection, so a thread-safe list collects them.
        List<ImErrorInfo> errors = new CopyOnWriteArrayList<>();
        chat.registerChatListener(new ChatListenerAdapter() {
            @Override
            public void onSendMessageError(IChatSession session, Message msg, ImErrorInfo error) {
                errors.add(error);
            }
        });
        signOut(accounts);
        chat.sendMessage("local after sign-out");
        // Both must hold: exactly one send error, and a stored row for that body whose type is
        // outgoing.
        AppHost.waitFor(() -> errors.size() == 1 && AppHost.queryInt(Imps.Messages.CONTENT_URI, Imps.Messages.TYPE,
                Imps.Messages.BODY + "=?", "local after sign-out") == Message.OUTGOING);
    }

    private static void signIn(AccountListActivity accounts) throws Exception {
        ListView list = (ListView) accounts.findViewById(R.id.account_list);
        AppHost.addAccount(accounts, 3, "carol", "password", "");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        // The status strings are indexed by the connection state constants, so the row reads the
        // LOGGED_IN entry once sign-in completes.
        AppHost.waitFor(() -> status(accounts).equals(accounts.getResources().getStringArray(R.array.connection_states)[ImConnection.LOGGED_IN]));
    }

    private static void signOut(AccountListActivity accounts) throws Exception {
        // The same button signs out while the account is signed in; AppHost.next takes the
        // activity this tap starts, and its result is not used.
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        AppHost.next(accounts);
        AppHost.waitFor(() -> status(accounts).equals(accounts.getResources().getStringArray(R.array.connection_states)[ImConnection.DISCONNECTED]));
    }

    private static String status(AccountListActivity accounts) {
        return ((TextView) AppHost.accountRow(accounts, 0).findViewById(R.id.account_status)).getText().toString();
    }
}
