/*
 * Keeps one XMPP account signed in over Smack. loginAsync queues XmppConnection$1 and logoutAsync
 * queues logout, both on a single scheduled executor. Each login builds a fresh SmackConnection
 * and loads the roster and block list before announcing presence. Three watchers bring the account
 * back after trouble: the heartbeat ping, StreamWatcher on the stream, and NetworkReceiver on
 * Android connectivity. All three feed suspension, sign-in or reconnect on that same executor.
 * Smack's threads only queue presence, report roster pushes and handle messages, while the app's
 * sends run on the caller's thread.
 */
package com.dordalor.im.plugin.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactList;
import com.dordalor.im.engine.ContactListListener;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.plugin.PresenceMapping;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterGroup;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

/**
 * An XMPP account's connection over Smack. Network work runs on the connection's own thread:
 * sign-in, contact-list requests, the heartbeat and the reactions to the network. Incoming
 * presence is queued on Smack's thread and reported in batches by a timer.
 */
public class XmppConnection extends ImConnection {
    static final String TAG = "GB.XmppConnection";
    /**
     * This is both the first delay and the period of the presence timer, in milliseconds, so
     * XmppConnection$12 runs every 500 ms from construction on.
     */
    private static final long PRESENCE_BATCH_MILLIS = 500;
    private static final String BLOCKING = "urn:xmpp:blocking";

    static {
        // Runs once when the class loads, before any connection exists, so Smack can parse
        // receipts and blocklist answers from the very first stream.
        DeliveryReceipts.registerProvider();
        ProviderManager.getInstance().addIQProvider("blocklist", BLOCKING, new BlocklistProvider());
        // contact requests go to the user, not answered by Smack
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
    }

    private final Context mContext;
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * A daemon timer: its thread does not keep the process alive, and it runs from construction on
     * whether or not the account is signed in.
     */
    private final Timer mTimer = new Timer(TAG, true);
    /**
     * Filled on Smack's reader thread by login's presence listener and shared with the timer task
     * through access$700; the blocking deque lets both threads use it without extra locking.
     */
    private final LinkedBlockingDeque<Presence> mPresenceQueue = new LinkedBlockingDeque<>();
    private final XmppContactListManager mContactListManager = new XmppContactListManager();
    private final XmppChatSessionManager mChatSessionManager = new XmppChatSessionManager();
    private final NetworkReceiver mNetworkReceiver = new NetworkReceiver();
    private final PresenceMapping mPresenceMapping;
    /**
     * Replaced on every login, so watchers and tasks compare against it to tell the current
     * connection from an abandoned one.
     */
    private volatile SmackConnection mConnection;
    private Contact mLoginUser;
    private String mUserName;
    private String mPassword;
    private String mServer;
    /**
     * Five minutes by default; the value is read when login schedules the first ping, so
     * setHeartbeatInterval takes effect at the next sign-in.
     */
    private long mHeartbeatInterval = 5 * 60 * 1000;
    /**
     * The next scheduled ping; every ping replaces it, so stopHeartbeat cancels only the latest
     * one.
     */
    private ScheduledFuture<?> mHeartbeat;
    /** The stream is up after sign-in; cleared when its socket is given up. */
    private volatile boolean mStreamOpen;
    private boolean mReceiverRegistered;
    /**
     * The type of the active network when the receiver was registered or the type last changed, or
     * -1 for none; onConnectivityChange compares each broadcast against it.
     */
    private int mNetworkType = -1;
    /** NetworkInfo.State ordinal of the network as last seen; DISCONNECTED (4) after a loss. */
    private volatile int mNetworkState = NetworkInfo.State.CONNECTED.ordinal();

    public XmppConnection(Context context) {
        mContext = context;
        // The presence mapping's class name comes from the plug-in's own provider config, and the
        // class is built by reflection through its no-argument constructor; any failure makes the
        // constructor throw IllegalStateException.
        String mapping = new XmppImPlugin().getProviderConfig().get("imps.custom-presence-mapping").toString();
        try {
            mPresenceMapping = (PresenceMapping) Class.forName(mapping).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mTimer.schedule(new XmppConnection$12(this), PRESENCE_BATCH_MILLIS, PRESENCE_BATCH_MILLIS);
    }

    /** userName is "user@domain"; server is "host" or "host:port" (port 5222 if none), empty for the domain. */
    @Override
    public void loginAsync(String userName, String password, String server) {
        mUserName = userName;
        mPassword = password;
        mServer = server;
        // The credentials are stored here and read when the queued task runs, so a second
        // loginAsync made before the first task runs changes what that task uses.
        mExecutor.execute(new XmppConnection$1(this));
    }

    @Override
    public void logoutAsync() {
        mExecutor.execute(this::logout);
    }

    @Override
    public Contact getLoginUser() {
        return mLoginUser;
    }

    @Override
    public ContactListManager getContactListManager() {
        return mContactListManager;
    }

    @Override
    public ChatSessionManager getChatSessionManager() {
        return mChatSessionManager;
    }

    // Group chat: the rooms live in XmppGroupChat.
    @Override
    public ChatSession joinGroupChat(String roomAddress) {
        // Uses whatever connection is current at the moment of the call, which is null before the
        // first login.
        return XmppGroupChat.join(mConnection, roomAddress);
    }

    void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    void setHeartbeatInterval(long millis) {
        mHeartbeatInterval = millis;
    }

    /**
     * Pings the server; when the ping cannot be sent or has no answer in time the connection is
     * re-established, else pings again later.
     */
    void doHeartbeat(long interval) {
        SmackConnection connection = mConnection;
        // Stops the cycle quietly when the account is not signed in or the stream is down; no
        // further ping is scheduled, and the next login starts a new cycle.
        if (getState() != LOGGED_IN || !mStreamOpen) {
            return;
        }
        IQ ping = new XmppConnection$10(this);
        // The collector is created before the send, so an answer that arrives at once is not lost.
        PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(ping.getPacketID()));
        Packet answer = null;
        try {
            connection.sendPacket(ping);
            // Waits on the executor thread for up to Smack's reply timeout, so every other queued
            // task waits behind the ping.
            answer = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
        } catch (IllegalStateException e) {
            debug(TAG, "ping not sent: " + e.getMessage());
        }
        // The collector is cancelled on every path so it stops gathering packets.
        collector.cancel();
        if (answer == null) {
            debug(TAG, "no answer to ping");
            reestablish();
        } else {
            // The next ping keeps the same interval and replaces mHeartbeat, so only the newest
            // schedule can be cancelled.
            mHeartbeat = mExecutor.schedule(new XmppConnection$9(this, interval), interval, TimeUnit.MILLISECONDS);
        }
    }

    /** Suspends the connection and signs in again; with the server gone, the sign-in error follows. */
    private void reestablish() {
        // Both steps run inline on the calling thread instead of being queued, so no other
        // executor task can slip in between suspending and signing in.
        new XmppConnection$8(this).run();
        new XmppConnection$7(this).run();
    }

    // Members the numbered classes reach

    static void access$300(XmppConnection connection) {
        connection.doLogin();
    }

    static XmppContactListManager access$500(XmppConnection connection) {
        return connection.mContactListManager;
    }

    static Contact access$600(XmppConnection connection, Presence presence) {
        return connection.applyPresence(presence);
    }

    static LinkedBlockingDeque<Presence> access$700(XmppConnection connection) {
        return connection.mPresenceQueue;
    }

    static SmackConnection access$800(XmppConnection connection) {
        return connection.mConnection;
    }

    static boolean access$1202(XmppConnection connection, boolean open) {
        connection.mStreamOpen = open;
        return open;
    }

    /**
     * Signs in without first setting LOGGING_IN, unlike access$300, which goes through doLogin.
     */
    static void access$1300(XmppConnection connection) {
        connection.login();
    }

    static void access$1500(XmppConnection connection) {
        connection.stopHeartbeat();
    }

    static int access$2300(XmppConnection connection) {
        return connection.getState();
    }

    static int access$2400(XmppConnection connection) {
        return connection.mNetworkState;
    }

    static void access$2500(XmppConnection connection) {
        connection.reconnect();
    }

    // Signing in and out

    private void doLogin() {
        // doLogin is the path that first moves the state to LOGGING_IN; login on its own is reused
        // by reconnect, which keeps the current state.
        setState(LOGGING_IN, null);
        login();
    }

    /** Signs in with the stored credentials; the state is already LOGGING_IN. */
    private void login() {
        int at = mUserName.indexOf('@');
        String domain = mUserName.substring(at + 1);
        String host = TextUtils.isEmpty(mServer) ? domain : mServer;
        int port = 5222;
        // A server such as "chat.example.org:5223" splits into host "chat.example.org" and port
        // 5223.
        int colon = host.indexOf(':');
        if (colon >= 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        SmackConnection connection = SmackConnection.create(host, port, domain);
        // The connection is stored before connect, so even a failed attempt is what a later
        // reconnect or logout will shut down.
        mConnection = connection;
        // The network counts as up again for this attempt; onConnectivityChange marks it
        // DISCONNECTED when it goes away.
        mNetworkState = NetworkInfo.State.CONNECTED.ordinal();
        // Both listeners are in place before connect, so no presence or message that arrives right
        // after sign-in is missed; on Smack's thread, presence is only put in the queue.
        connection.addPacketListener(packet -> mPresenceQueue.add((Presence) packet), new PacketTypeFilter(Presence.class));
        connection.addPacketListener(this::onMessage,
                new PacketTypeFilter(org.jivesoftware.smack.packet.Message.class));
        try {
            connection.connect();
            connection.login(mUserName.substring(0, at), mPassword, "im");
        } catch (XMPPException e) {
            // Still connected: the server refused the name or password.
            int code = connection.isConnected() ? ImErrorInfo.INVALID_USERNAME : ImErrorInfo.NETWORK_ERROR;
            // The failed connection is closed and the receiver removed, and the state ends at
            // DISCONNECTED with the error code chosen above.
            connection.disconnect();
            unregisterReceiver();
            setState(DISCONNECTED, new ImErrorInfo(code, e.getMessage()));
            return;
        }
        mLoginUser = new Contact(new Address(mUserName), mUserName.substring(0, at));
        // The roster is loaded before the available presence is sent, because that presence makes
        // the server deliver the contacts' presence, and applyPresence only updates contacts it
        // already knows.
        loadRoster(connection);
        connection.sendPacket(new Presence(Presence.Type.available));
        // mStreamOpen turns true only after the presence is out; sendMessage and doHeartbeat will
        // not use the stream before that.
        mStreamOpen = true;
        // The watcher is tied to this connection object, so it ignores closures once a later login
        // has replaced it.
        connection.addConnectionListener(new StreamWatcher(connection));
        registerReceiver();
        setState(LOGGED_IN, null);
        mHeartbeat = mExecutor.schedule(new XmppConnection$9(this, mHeartbeatInterval), mHeartbeatInterval,
                TimeUnit.MILLISECONDS);
    }

    /** After a network change: gives up the old socket if it is still there and signs in again. */
    private void reconnect() {
        if (mConnection != null) {
            // Closing the socket abruptly skips the closing stream. The old connection's
            // StreamWatcher then runs only after this task ends, finds that login has replaced
            // mConnection, and does nothing.
            mConnection.quickShutdown();
        }
        login();
    }

    private void logout() {
        setState(LOGGING_OUT, null);
        stopHeartbeat();
        unregisterReceiver();
        if (mConnection != null) {
            // A live stream gets a normal disconnect with its closing stream; a stream already
            // given up only has its socket closed.
            if (mStreamOpen) {
                mConnection.disconnect();
            } else {
                mConnection.quickShutdown();
            }
        }
        mStreamOpen = false;
        setState(DISCONNECTED, null);
    }

    private void stopHeartbeat() {
        if (mHeartbeat != null) {
            // mHeartbeat stays set after cancelling, and cancelling a future that is already done
            // or cancelled again has no effect.
            mHeartbeat.cancel(false);
        }
    }

    // The network

    private void registerReceiver() {
        if (!mReceiverRegistered) {
            // The type recorded here is the baseline for onConnectivityChange, and it is taken
            // only when the receiver is actually registered.
            NetworkInfo info = connectivity().getActiveNetworkInfo();
            mNetworkType = info == null ? -1 : info.getType();
            mContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mReceiverRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mNetworkReceiver);
            mReceiverRegistered = false;
        }
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Android's connectivity broadcast: suspend when the network goes, re-establish when it comes back. */
    private void onConnectivityChange() {
        // Called on the main thread from NetworkReceiver; it only records state and queues work on
        // the executor.
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // A lost network is recorded even when the account is not signed in, but the account
            // is suspended through XmppConnection$8 only when the state is LOGGED_IN.
            mNetworkState = NetworkInfo.State.DISCONNECTED.ordinal();
            if (getState() == LOGGED_IN) {
                mExecutor.execute(new XmppConnection$8(this));
            }
        } else if (info.getType() != mNetworkType) {
            // A connected network of another type, such as mobile after Wi-Fi, records the new
            // type and queues XmppConnection$11. The same type queues XmppConnection$7, the
            // sign-in step that reestablish also uses.
            mNetworkType = info.getType();
            mExecutor.execute(new XmppConnection$11(this));
        } else {
            mExecutor.execute(new XmppConnection$7(this));
        }
    }

    /** A stream that the server ends, or that breaks, while signed in is re-established as after a lost ping. */
    class StreamWatcher extends AbstractConnectionListener {
        private final SmackConnection mWatched;

        StreamWatcher(SmackConnection watched) {
            mWatched = watched;
        }

        @Override
        public void connectionClosed() {
            // A clean close by the server is handled exactly like a broken one, with a null
            // exception.
            connectionClosedOnError(null);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            // The check runs on the executor, after any sign-in or sign-out queued earlier. A
            // watcher of a replaced connection does nothing, and neither does a closure during
            // logout or suspension.
            mExecutor.execute(() -> {
                if (mWatched == mConnection && getState() == LOGGED_IN) {
                    debug(TAG, "stream ended: " + e);
                    reestablish();
                }
            });
        }
    }

    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChange();
        }
    }

    // Contacts and presence

    private void loadRoster(SmackConnection connection) {
        Roster roster = connection.getRoster();
        Map<String, List<Contact>> lists = new LinkedHashMap<>();
        // The default list comes first and is kept even when it is empty; the LinkedHashMap keeps
        // the other lists in the order their first contact appears.
        lists.put(ContactListManager.DEFAULT_LIST, new ArrayList<>());
        for (RosterEntry entry : roster.getEntries()) {
            if (!lists.containsKey(listName(entry))) {
                lists.put(listName(entry), new ArrayList<Contact>());
            }
            lists.get(listName(entry)).add(newContact(entry));
        }
        // The block list is fetched synchronously, so contacts and blocked addresses reach
        // listeners together; RosterWatcher reports pushes only from here on.
        mContactListManager.notifyContactListsLoaded(lists, loadBlocked(connection));
        roster.addRosterListener(new RosterWatcher(roster));
    }

    private Collection<String> loadBlocked(SmackConnection connection) {
        Collection<String> blocked = new ArrayList<>();
        // Any answer that is not a parsed BlockingIq, including no answer within the reply
        // timeout, yields an empty collection, and sign-in goes on.
        Packet answer = request(connection, new BlockingIq("blocklist", null, IQ.Type.GET));
        if (answer instanceof BlockingIq) {
            blocked.addAll(((BlockingIq) answer).mJids);
        }
        return blocked;
    }

    private static String listName(RosterEntry entry) {
        Collection<RosterGroup> groups = entry.getGroups();
        // An entry with no group goes to the default list; an entry in several groups goes only to
        // the list of the first group iterated.
        return groups.isEmpty() ? ContactListManager.DEFAULT_LIST : groups.iterator().next().getName();
    }

    private static Contact newContact(RosterEntry entry) {
        Address address = new Address(entry.getUser());
        // A roster entry without a name is named by the user part of its address.
        return new Contact(address, entry.getName() != null ? entry.getName() : address.getUser());
    }

    /** The roster's contact for that address, or a new one. */
    private Contact contactFor(String address) {
        Contact contact = mContactListManager.getContact(address);
        if (contact == null) {
            // An address missing from the lists gets a fresh contact for its bare address, named
            // by the user part; this contact is not added to any list.
            Address bare = new Address(StringUtils.parseBareAddress(address));
            contact = new Contact(bare, bare.getUser());
        }
        return contact;
    }

    /** Applies a queued presence to its contact; contact requests and answers go to the listeners. */
    private Contact applyPresence(Presence presence) {
        // The resource is dropped, so presence from any of a contact's clients updates the same
        // contact.
        String from = StringUtils.parseBareAddress(presence.getFrom());
        // no switch on the enum: javac would make a class XmppConnection$N for its table
        Presence.Type type = presence.getType();
        if (type == Presence.Type.subscribe) {
            mContactListManager.notifySubscriptionRequest(contactFor(from));
        } else if (type == Presence.Type.subscribed) {
            mContactListManager.notifySubscriptionApproved(from);
        } else if (type == Presence.Type.unsubscribed) {
            mContactListManager.notifySubscriptionDeclined(from);
        } else if (type == Presence.Type.available || type == Presence.Type.unavailable) {
            // Only contacts already in the lists get presence. The result is null for unknown
            // senders and for every other presence type, such as unsubscribe or error.
            Contact contact = mContactListManager.getContact(from);
            if (contact != null) {
                contact.setPresence(toPresence(presence));
            }
            return contact;
        }
        return null;
    }

    private com.dordalor.im.engine.Presence toPresence(Presence presence) {
        boolean online = presence.getType() == Presence.Type.available;
        // An unavailable presence gives online false. dnd maps to NOT_AVAILABLE, away and xa map
        // to DISCREET, and every other mode, including none, maps to AVAILABLE before the mapping
        // picks the status code.
        String availability = "AVAILABLE";
        if (presence.getMode() == Presence.Mode.dnd) {
            availability = "NOT_AVAILABLE";
        } else if (presence.getMode() == Presence.Mode.away || presence.getMode() == Presence.Mode.xa) {
            availability = "DISCREET";
        }
        // No extra values are passed, so getPresenceStatus gets null for allValues; the status
        // text is kept unchanged.
        return new com.dordalor.im.engine.Presence(mPresenceMapping.getPresenceStatus(online, availability, null),
                presence.getStatus());
    }

    /** Sends an IQ and waits for its answer; null when none came in time. */
    private static Packet request(SmackConnection connection, IQ iq) {
        // The collector exists before the send, so a fast answer is caught; the wait blocks the
        // calling thread for up to Smack's reply timeout.
        PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(iq.getPacketID()));
        connection.sendPacket(iq);
        Packet answer = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
        collector.cancel();
        return answer;
    }

    /** Why a request failed, or null when the server answered with success. */
    private static String failure(Packet answer) {
        if (answer == null) {
            return "no answer";
        }
        return answer.getError() == null ? null : answer.getError().toString();
    }

    /** Reports roster pushes: contacts added, renamed or moved, and removed. */
    class RosterWatcher implements RosterListener {
        private final Roster mRoster;

        RosterWatcher(Roster roster) {
            mRoster = roster;
        }

        @Override
        public void entriesAdded(Collection<String> addresses) {
            // Runs on Smack's thread; addresses that are no longer in the roster when this runs
            // are skipped.
            for (String address : addresses) {
                RosterEntry entry = mRoster.getEntry(address);
                if (entry != null) {
                    mContactListManager.notifyContactAdded(listName(entry), newContact(entry));
                }
            }
        }

        @Override
        public void entriesUpdated(Collection<String> addresses) {
            for (String address : addresses) {
                RosterEntry entry = mRoster.getEntry(address);
                Contact contact = mContactListManager.getContact(address);
                if (entry == null) {
                    continue;
                }
                // A push for an address the lists do not know is treated as an addition.
                if (contact == null) {
                    mContactListManager.notifyContactAdded(listName(entry), newContact(entry));
                    continue;
                }
                // The new name is set first, falling back to the user part when the server has no
                // name, so whichever notification follows carries it.
                contact.setName(entry.getName() != null ? entry.getName() : contact.getAddress().getUser());
                ContactList list = mContactListManager.getContactList(contact);
                // A contact whose current list does not match the list named by its entry is
                // reported as added to that list; otherwise the listeners only hear that it
                // changed.
                if (list == null || !list.getName().equals(listName(entry))) {
                    mContactListManager.notifyContactAdded(listName(entry), contact);
                } else {
                    mContactListManager.notifyContactChanged(contact);
                }
            }
        }

        @Override
        public void entriesDeleted(Collection<String> addresses) {
            for (String address : addresses) {
                Contact contact = mContactListManager.getContact(address);
                if (contact != null) {
                    mContactListManager.notifyContactRemoved(contact);
                }
            }
        }

        @Override
        public void presenceChanged(Presence presence) {
            // presence comes through the queue
        }
    }

    /** The plug-in's side of the contact lists: roster and blocking requests to the server. */
    class XmppContactListManager extends ContactListManager {
        @Override
        public void addContactAsync(String address) {
            // Each request runs on the executor and uses mConnection as it is when the task runs.
            mExecutor.execute(() -> {
                try {
                    // The new entry is named by the address's user part and put in no group;
                    // success appears later as a roster push to RosterWatcher.entriesAdded.
                    mConnection.getRoster().createEntry(address, new Address(address).getUser(), null);
                } catch (XMPPException e) {
                    contactError(ContactListListener.LIST_CONTACT_ADDED, e, address);
                }
            });
        }

        @Override
        public void removeContactAsync(String address) {
            mExecutor.execute(() -> {
                Roster roster = mConnection.getRoster();
                try {
                    RosterEntry entry = roster.getEntry(address);
                    if (entry == null) {
                        // A missing entry is reported through the same contact error as a refusal
                        // from the server.
                        throw new XMPPException("not in the roster: " + address);
                    }
                    roster.removeEntry(entry);
                } catch (XMPPException e) {
                    contactError(ContactListListener.LIST_CONTACT_REMOVED, e, address);
                }
            });
        }

        @Override
        public void blockContactAsync(String address, boolean block) {
            mExecutor.execute(() -> {
                // One address goes in each request; a server error or no answer in time becomes a
                // contact error for that address, and success tells the listeners the new blocked
                // state.
                String failure = failure(request(mConnection,
                        new BlockingIq(block ? "block" : "unblock", Collections.singletonList(address), IQ.Type.SET)));
                if (failure == null) {
                    notifyBlocked(contactFor(address), block);
                } else {
                    contactError(block ? ContactListListener.CONTACT_BLOCKED : ContactListListener.CONTACT_UNBLOCKED,
                            new XMPPException(failure), address);
                }
            });
        }

        @Override
        public void setContactNameAsync(String address, String name) {
            mExecutor.execute(() -> {
                RosterEntry entry = mConnection.getRoster().getEntry(address);
                String failure = "not in the roster: " + address;
                if (entry != null) {
                    // Not entry.setName: it renames Smack's copy first, so the server's push would
                    // look unchanged and reach no listener.
                    RosterPacket rename = new RosterPacket();
                    rename.setType(IQ.Type.SET);
                    RosterPacket.Item item = new RosterPacket.Item(entry.getUser(), name);
                    // The item carries the entry's current groups, because a roster set replaces
                    // the whole item and would otherwise drop them.
                    for (RosterGroup group : entry.getGroups()) {
                        item.addGroupName(group.getName());
                    }
                    rename.addRosterItem(item);
                    failure = failure(request(mConnection, rename));
                }
                // Success is silent here; the new name reaches listeners through the server's
                // roster push to entriesUpdated.
                if (failure != null) {
                    contactError(ContactListListener.CONTACT_CHANGED, new XMPPException(failure), address);
                }
            });
        }

        @Override
        public void approveSubscriptionRequest(String address) {
            answerSubscription(address, Presence.Type.subscribed);
        }

        @Override
        public void declineSubscriptionRequest(String address) {
            answerSubscription(address, Presence.Type.unsubscribed);
        }

        private void answerSubscription(String address, Presence.Type type) {
            // The answer is built on the caller's thread and only sent on the executor.
            Presence answer = new Presence(type);
            answer.setTo(address);
            mExecutor.execute(() -> mConnection.sendPacket(answer));
        }

        private void contactError(int type, XMPPException e, String address) {
            // Every contact-list failure is reported as ILLEGAL_SERVER_RESPONSE with the
            // exception's message, whatever caused it.
            notifyContactError(type, new ImErrorInfo(ImErrorInfo.ILLEGAL_SERVER_RESPONSE, e.getMessage()),
                    contactFor(address));
        }
    }

    /** XEP-0191 blocking: "blocklist" (get and its answer), "block" and "unblock" (set) with their items. */
    static class BlockingIq extends IQ {
        final String mElement;
        final List<String> mJids;

        BlockingIq(String element, List<String> jids, IQ.Type type) {
            mElement = element;
            mJids = jids;
            setType(type);
        }

        @Override
        public String getChildElementXML() {
            StringBuilder xml = new StringBuilder("<").append(mElement).append(" xmlns='").append(BLOCKING).append("'>");
            for (String jid : mJids == null ? Collections.<String>emptyList() : mJids) {
                xml.append("<item jid='").append(StringUtils.escapeForXML(jid)).append("'/>");
            }
            return xml.append("</").append(mElement).append('>').toString();
        }
    }

    static class BlocklistProvider implements IQProvider {
        @Override
        public IQ parseIQ(XmlPullParser parser) throws Exception {
            List<String> jids = new ArrayList<>();
            // Smack hands over the parser on the blocklist start tag; reading stops at the
            // matching end tag and collects each item's jid along the way.
            int event = parser.next();
            while (event != XmlPullParser.END_TAG || !"blocklist".equals(parser.getName())) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    jids.add(parser.getAttributeValue("", "jid"));
                }
                event = parser.next();
            }
            // The parsed list becomes a result BlockingIq, which is the type loadBlocked checks
            // for.
            return new BlockingIq("blocklist", jids, IQ.Type.RESULT);
        }
    }

    // Messages

    private void onMessage(Packet packet) {
        // Runs on Smack's thread for every message packet, including packets from senders outside
        // the roster.
        org.jivesoftware.smack.packet.Message message = (org.jivesoftware.smack.packet.Message) packet;
        // a room's messages are its XmppGroupChat's
        if (message.getType() == org.jivesoftware.smack.packet.Message.Type.error
                || message.getType() == org.jivesoftware.smack.packet.Message.Type.groupchat) {
            return;
        }
        // A session is created for the sender even when the message carries only a receipt.
        ChatSession session = mChatSessionManager.createChatSession(contactFor(message.getFrom()));
        DeliveryReceipts.DeliveryReceipt receipt =
                (DeliveryReceipts.DeliveryReceipt) message.getExtension("received", DeliveryReceipts.NAMESPACE);
        // One message can carry a receipt, a body and a receipt request together, and each is
        // handled in that order.
        if (receipt != null) {
            session.onMessageReceipt(receipt.getId());
        }
        if (message.getBody() != null) {
            // The incoming message keeps the sender's full address and the packet id, and is
            // stamped with the local time of arrival.
            Message received = new Message(message.getBody());
            received.setID(message.getPacketID());
            received.setFrom(new Address(message.getFrom()));
            received.setTo(mLoginUser.getAddress());
            received.setDateTime(new Date());
            received.setType(Message.INCOMING);
            session.onReceiveMessage(received);
        }
        if (message.getExtension("request", DeliveryReceipts.NAMESPACE) != null) {
            // The receipt is sent directly from Smack's thread rather than through the executor.
            mConnection.sendPacket(DeliveryReceipts.receipt(message));
            session.onReceiptsExpected();
        }
    }

    private void sendMessage(ChatSession session, Message message) {
        org.jivesoftware.smack.packet.Message packet = new org.jivesoftware.smack.packet.Message(
                message.getTo().getAddress(), org.jivesoftware.smack.packet.Message.Type.chat);
        packet.setBody(message.getBody());
        DeliveryReceipts.addRequest(packet);
        // The id and the time are set before the connection check, so a message refused for lack
        // of a connection still carries them.
        message.setID(packet.getPacketID());
        message.setDateTime(new Date());
        SmackConnection connection = mConnection;
        // Sending needs a connection, an open stream and a live socket; the sender address is set
        // only when the message actually goes out.
        if (connection == null || !mStreamOpen || !connection.isConnected()) {
            session.onSendMessageError(message, new ImErrorInfo(ImErrorInfo.NETWORK_ERROR, "not connected"));
            return;
        }
        message.setFrom(mLoginUser.getAddress());
        connection.sendPacket(packet);
    }

    class XmppChatSessionManager extends ChatSessionManager {
        @Override
        public void sendMessageAsync(ChatSession session, Message message) {
            // Sends on the caller's thread, not on the executor.
            sendMessage(session, message);
        }
    }

    // The Smack connection

    /** Smack's connection with a socket that can be closed at once, without the closing stream. */
    static class SmackConnection extends XMPPConnection {
        private final SocketKeeper mSockets;

        private SmackConnection(ConnectionConfiguration config, SocketKeeper sockets) {
            super(config);
            mSockets = sockets;
        }

        /**
         * Each login gets a fresh configuration and its own SocketKeeper, so quickShutdown closes
         * only that connection's socket.
         */
        static SmackConnection create(String host, int port, String domain) {
            ConnectionConfiguration config = new ConnectionConfiguration(host, port, domain);
            SocketKeeper sockets = new SocketKeeper();
            config.setSocketFactory(sockets);
            // Smack's own reconnection and initial presence are turned off: this class does its
            // own reconnecting, and login sends presence only after the roster is loaded.
            config.setReconnectionAllowed(false);
            config.setSendPresence(false);
            return new SmackConnection(config, sockets);
        }

        void quickShutdown() {
            try {
                // Before any socket exists this does nothing, and a failed close is only logged.
                if (mSockets.mSocket != null) {
                    mSockets.mSocket.close();
                }
            } catch (IOException e) {
                Log.d(TAG, "closing the socket: " + e);
            }
        }
    }

    /** Makes the connection's plain socket and keeps it for quickShutdown. */
    static class SocketKeeper extends SocketFactory {
        /**
         * The most recently created socket, volatile so that a read from any thread sees the
         * latest one.
         */
        volatile Socket mSocket;

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            mSocket = new Socket(host, port);
            return mSocket;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            mSocket = new Socket(host, port, localHost, localPort);
            return mSocket;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            mSocket = new Socket(host, port);
            return mSocket;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            mSocket = new Socket(address, port, localAddress, localPort);
            return mSocket;
        }
    }
}
