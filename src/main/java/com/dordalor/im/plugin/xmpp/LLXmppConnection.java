/*
 * Runs a serverless local-network chat account over Smack's LLService. do_login announces the user
 * and attaches state, presence and chat listeners, and the numbered LLXmppConnection$ classes call
 * back in through the static access methods. Sign-in, sign-out, sends and receipts run one at a
 * time on a single executor thread, in the order they were submitted. NetworkReceiver moves the
 * account between LOGGED_IN and SUSPENDED as Android's connectivity changes. sendMessageAsync
 * refuses to send while mService is null.
 */
package com.dordalor.im.plugin.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Presence;

import org.jivesoftware.smack.LLPresence;
import org.jivesoftware.smack.LLService;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A local-network account (serverless XMPP, XEP-0174): the user announces a nickname over mDNS, the
 * others on the network are the contacts, and chats go straight to them. The work runs on the
 * connection's own thread.
 */
public class LLXmppConnection extends ImConnection {
    /**
     * A single thread, so tasks never overlap and a sign-out queued before a send always runs
     * first.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final XmppContactListManager mContactListManager = new XmppContactListManager();
    private final LLChatSessionManager mChatSessionManager = new LLChatSessionManager();
    /**
     * Written on the executor and read from other threads, hence volatile; it is set only after
     * init returns and is cleared through access$200.
     */
    private volatile LLService mService;
    private volatile Contact mUser;
    private String mUserName;
    private String mServer;
    private final Context mContext;
    private final NetworkReceiver mNetworkReceiver = new NetworkReceiver();
    private boolean mReceiverRegistered;
    /**
     * -1 stands for no active network; NetworkReceiver compares each broadcast against this value
     * to spot a switch of network type, for example from Wi-Fi to mobile.
     */
    private volatile int mNetworkType = -1;

    public LLXmppConnection(Context context) {
        mContext = context;
        // Every new connection registers the receipt provider before any service it starts can
        // read a message.
        DeliveryReceipts.registerProvider();
    }

    /**
     * userName is the nickname on the local network; the password is not used. server is the
     * address whose network the account is on, empty for 127.0.0.1 (this machine).
     */
    @Override
    public void loginAsync(String userName, String password, String server) {
        mUserName = userName;
        mServer = server;
        execute(new LLXmppConnection$2(this));
    }

    @Override
    public void logoutAsync() {
        execute(new LLXmppConnection$6(this));
    }

    @Override
    public Contact getLoginUser() {
        return mUser;
    }

    @Override
    public ContactListManager getContactListManager() {
        return mContactListManager;
    }

    @Override
    public ChatSessionManager getChatSessionManager() {
        return mChatSessionManager;
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * These static methods let the numbered LLXmppConnection$ classes reach private state;
     * access$200 clears mService and access$800 closes the service.
     */
    static LLService access$000(LLXmppConnection connection) {
        return connection.mService;
    }

    static void access$200(LLXmppConnection connection) {
        connection.mService = null;
    }

    static void access$500(LLXmppConnection connection, Runnable task) {
        connection.execute(task);
    }

    static ChatSession access$600(LLXmppConnection connection, String from) {
        return connection.findSession(from);
    }

    static Contact access$700(LLXmppConnection connection) {
        return connection.mUser;
    }

    static void access$800(LLXmppConnection connection) {
        connection.closeService();
    }

    /** Announces the user on the local network as "nickname@machine". */
    void do_login() {
        setState(LOGGING_IN, null);
        try {
            InetAddress address = InetAddress.getByName(mServer == null || mServer.isEmpty() ? "127.0.0.1" : mServer);
            // The announced name joins the nickname and the host name: nickname "ann" on host
            // "pad" gives "ann@pad", which is also the login user's address.
            String name = mUserName + "@" + InetAddress.getLocalHost().getHostName();
            mUser = new Contact(new Address(name), mUserName);
            mUser.setPresence(new Presence(Presence.AVAILABLE, null));
            LLService service = new LLService(address, new LLPresence(name, mUserName));
            service.addServiceStateListener(new LLXmppConnection$3(this));
            service.addPresenceListener(new LLXmppConnection$4(this));
            service.addLLChatListener(new LLXmppConnection$5(this));
            service.init();
            // mService takes the new service only after init has returned without throwing.
            mService = service;
            NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            mNetworkType = info == null ? -1 : info.getType();
            if (!mReceiverRegistered) {
                mContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                mReceiverRegistered = true;
            }
            setState(LOGGED_IN, null);
        } catch (IOException | XMPPException e) {
            // Any IO or XMPP failure ends in DISCONNECTED with a network error carrying the
            // exception's message; the receiver is registered only on the success path.
            setState(DISCONNECTED, new ImErrorInfo(ImErrorInfo.NETWORK_ERROR, e.getMessage()));
        }
    }

    /** Closing the service brings the state to DISCONNECTED (LLXmppConnection$3). */
    void logout() {
        setState(LOGGING_OUT, null);
        // The receiver is removed so that no connectivity broadcast reaches the account after
        // sign-out.
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mNetworkReceiver);
            mReceiverRegistered = false;
        }
        // With no service there is nothing to close, so the state goes straight to DISCONNECTED.
        if (mService == null) {
            setState(DISCONNECTED, null);
        } else {
            closeService();
        }
    }

    /** Answers a receipt request: tells the sender that its message has arrived. */
    void sendReceipt(Message message) {
        Message receipt = DeliveryReceipts.receipt(message);
        // The receipt is sent as a chat message and, like every other send, goes out on the
        // executor through LLXmppConnection$1.
        receipt.setType(Message.Type.chat);
        execute(new LLXmppConnection$1(this, receipt));
    }

    private void execute(Runnable task) {
        mExecutor.execute(task);
    }

    private void closeService() {
        // mService is read once into a local, so the check and the close use the same service even
        // if another thread clears the field between them.
        LLService service = mService;
        if (service != null) {
            service.close();
        }
    }

    /** The chat session with the sender; a sender not (yet) among the contacts gets one too. */
    private ChatSession findSession(String from) {
        // Only the resource-stripped address is looked up; a sender who is not among the contacts
        // gets a contact named by its user part, and that contact is not added to any list.
        Address address = new Address(Address.stripResource(from));
        Contact contact = mContactListManager.getContact(address.getAddress());
        if (contact == null) {
            contact = new Contact(address, address.getUser());
        }
        return mChatSessionManager.createChatSession(contact);
    }

    /**
     * Android's connectivity broadcast: the service goes with the network and comes back with it;
     * on another network it is announced again.
     */
    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the app's main thread. State changes happen here at once, while the work on
            // the service is queued on the executor.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // Losing the network while signed in sets SUSPENDED immediately and then queues
            // LLXmppConnection$7; in any other state the loss is ignored.
            if (info == null || !info.isConnected()) {
                if (getState() == LOGGED_IN) {
                    setState(SUSPENDED, null);
                    execute(new LLXmppConnection$7(LLXmppConnection.this));
                }
            } else if (getState() == SUSPENDED) {
                execute(new LLXmppConnection$8(LLXmppConnection.this));
            } else if (getState() == LOGGED_IN && info.getType() != mNetworkType) {
                // While signed in, a network of another type records the new type and queues
                // LLXmppConnection$9; the same type changes nothing.
                mNetworkType = info.getType();
                execute(new LLXmppConnection$9(LLXmppConnection.this));
            }
        }
    }

    /** The peers on the local network; they come and go by themselves (LLXmppConnection$4). */
    public class XmppContactListManager extends ContactListManager {
        /** A peer is a contact as long as it is on the network: there is nothing to ask for. */
        @Override
        public void addContactAsync(String address) {
            // The task is queued on the executor like all other network work; the remaining
            // requests below have empty bodies and report nothing to listeners.
            execute(new LLXmppConnection$XmppContactListManager$1(this));
        }

        @Override
        public void removeContactAsync(String address) {
        }

        @Override
        public void blockContactAsync(String address, boolean block) {
        }

        @Override
        public void setContactNameAsync(String address, String name) {
        }

        @Override
        public void approveSubscriptionRequest(String address) {
        }

        @Override
        public void declineSubscriptionRequest(String address) {
        }
    }

    /** Sends the sessions' messages over the link-local chats, asking for receipts. */
    class LLChatSessionManager extends ChatSessionManager {
        @Override
        public void sendMessageAsync(ChatSession session, com.dordalor.im.engine.Message message) {
            // The packet id is copied to the app's message before the task is queued, so the id a
            // receipt names is the message's own id.
            Message packet = new Message(message.getTo().getAddress(), Message.Type.chat);
            packet.setBody(message.getBody());
            DeliveryReceipts.addRequest(packet);
            message.setID(packet.getPacketID());
            // on the connection's thread, after a sign-out that came first: signed out, the message is not sent
            execute(() -> {
                if (mService == null) {
                    session.onSendMessageError(message, new ImErrorInfo(ImErrorInfo.NETWORK_ERROR, "not connected"));
                } else {
                    // The send runs inline inside this task, so it happens right after the
                    // mService check instead of waiting behind tasks queued later.
                    new LLXmppConnection$1(LLXmppConnection.this, packet).run();
                }
            });
        }
    }
}
