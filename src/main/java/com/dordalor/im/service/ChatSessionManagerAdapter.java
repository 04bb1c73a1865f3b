/*
 * Keeps one ChatSessionAdapter per bare contact address in mAdapters. An adapter is made on demand
 * when the user opens a chat, when a group chat is joined, and when the engine reports a new
 * session through onChatSessionCreated. All adapters share one OtrChatManager built from the
 * account id. Making an adapter also lists the address among the account's chats through openChat,
 * which ContactListManagerAdapter reuses for subscription requests. close unregisters from the
 * engine and closes every adapter, and the map is guarded by synchronizing on itself.
 */
package com.dordalor.im.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dordalor.im.IChatSession;
import com.dordalor.im.IChatSessionManager;
import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.otr.OtrChatManager;
import com.dordalor.im.provider.Imps;

import java.util.HashMap;
import java.util.Map;

/** The service's side of a connection's chats: one ChatSessionAdapter per chat, incoming ones too. */
public class ChatSessionManagerAdapter extends IChatSessionManager.Stub implements ChatSessionManager.ChatSessionListener {
    private final Context mContext;
    private final ImConnection mConnection;
    private final long mProviderId;
    private final long mAccountId;
    /**
     * Keyed by bare address, so every resource of one contact shares one adapter and one OTR
     * session.
     */
    private final Map<String, ChatSessionAdapter> mAdapters = new HashMap<String, ChatSessionAdapter>();
    private final OtrChatManager mOtr;

    ChatSessionManagerAdapter(Context context, ImConnection connection, long providerId, long accountId) {
        mContext = context;
        mConnection = connection;
        mProviderId = providerId;
        mAccountId = accountId;
        // One OTR manager per account, named by the account id as a string.
        mOtr = new OtrChatManager(String.valueOf(accountId));
        // Chats started by the contact reach this adapter through onChatSessionCreated.
        connection.getChatSessionManager().addChatSessionListener(this);
    }

    void close() {
        mConnection.getChatSessionManager().removeChatSessionListener(this);
        synchronized (mAdapters) {
            for (ChatSessionAdapter adapter : mAdapters.values()) {
                adapter.close();
            }
        }
    }

    @Override
    public IChatSession createChatSession(String address) {
        // getChatSession strips the resource, so an address with a resource finds the adapter of
        // its bare address.
        IChatSession open = getChatSession(address);
        if (open != null) {
            return open;
        }
        Contact contact = mConnection.getContactListManager().getContact(address);
        if (contact == null) {
            // An address that is not in the contact list gets a new Contact whose Address is the
            // bare address and whose name is the address as given.
            contact = new Contact(new Address(Address.stripResource(address)), address);
        }
        // If the engine also reports this session through onChatSessionCreated, both calls go
        // through adapter(), which makes at most one adapter per key.
        return adapter(mConnection.getChatSessionManager().createChatSession(contact));
    }

    @Override
    public IChatSession getChatSession(String address) {
        synchronized (mAdapters) {
            return mAdapters.get(Address.stripResource(address));
        }
    }

    @Override
    public IChatSession joinGroupChat(String roomAddress) {
        ChatSession session = mConnection.joinGroupChat(roomAddress);
        // Joining failed, so no contact or chat row is written.
        if (session == null) {
            return null;
        }
        ContentValues room = new ContentValues();
        // The room's nickname is the user part of its address.
        room.put(Imps.Contacts.NICKNAME, new Address(roomAddress).getUser());
        room.put(Imps.Contacts.TYPE, Imps.Contacts.TYPE_GROUP);
        // Runs before adapter(), so the room is listed as a group chat; when the session's bare
        // address equals roomAddress, adapter's own openChat finds that row and returns without
        // change.
        openChat(mContext.getContentResolver(), mProviderId, mAccountId, roomAddress, room, true);
        return adapter(session);
    }

    @Override
    public void onChatSessionCreated(ChatSession session) {
        adapter(session);
    }

    /**
     * Lists the chat with that address among the account's open chats, with the lowest free
     * shortcut digit; contact, unless null, goes into the address's contact row, made if there is none.
     */
    static void openChat(ContentResolver resolver, long providerId, long accountId, String address,
            ContentValues contact, boolean groupChat) {
        String where = Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?";
        String[] args = { String.valueOf(accountId), address };
        // Update first and insert only when no row matched; the caller's ContentValues gain the
        // identifying columns that only an insert needs.
        if (contact != null && resolver.update(Imps.Contacts.CONTENT_URI, contact, where, args) == 0) {
            contact.put(Imps.Contacts.ACCOUNT, accountId);
            contact.put(Imps.Contacts.PROVIDER, providerId);
            contact.put(Imps.Contacts.USERNAME, address);
            resolver.insert(Imps.Contacts.CONTENT_URI, contact);
        }
        // Shortcut slots 0 to 9; slot 0 also collects chats without a shortcut, so only digits 1
        // to 9 are handed out.
        boolean[] taken = new boolean[10];
        Cursor chats = resolver.query(Imps.Chats.CONTENT_URI, new String[] { Imps.Chats.USERNAME, Imps.Chats.SHORTCUT },
                Imps.Chats.ACCOUNT + "=?", new String[] { args[0] }, null);
        try {
            while (chats.moveToNext()) {
                if (address.equals(chats.getString(0))) {
                    // The chat is already listed, so its row and every shortcut stay as they are;
                    // the contact update above has still been applied.
                    return;
                }
                taken[chats.isNull(1) ? 0 : chats.getInt(1)] = true;
            }
        } finally {
            chats.close();
        }
        ContentValues chat = new ContentValues();
        chat.put(Imps.Chats.ACCOUNT, accountId);
        chat.put(Imps.Chats.USERNAME, address);
        chat.put(Imps.Chats.GROUP_CHAT, groupChat ? 1 : 0);
        // For example, chats holding shortcuts 1, 2 and 4 give the new chat 3; when 1 to 9 are all
        // taken, the new chat gets no SHORTCUT.
        for (int digit = 1; digit < taken.length; digit++) {
            if (!taken[digit]) {
                chat.put(Imps.Chats.SHORTCUT, digit);
                break;
            }
        }
        resolver.insert(Imps.Chats.CONTENT_URI, chat);
    }

    private ChatSessionAdapter adapter(ChatSession session) {
        // The same bare-address key that getChatSession looks up.
        String key = session.getParticipant().getAddress().getBareAddress();
        synchronized (mAdapters) {
            ChatSessionAdapter adapter = mAdapters.get(key);
            if (adapter == null) {
                adapter = new ChatSessionAdapter(mContext, mConnection, session, mProviderId, mAccountId, mOtr);
                mAdapters.put(key, adapter);
                // Runs under the map lock and only for a new adapter; with a null contact no
                // Imps.Contacts row is touched, and the chat is listed as one-to-one.
                openChat(mContext.getContentResolver(), mProviderId, mAccountId, key, null, false);
            }
            return adapter;
        }
    }
}
