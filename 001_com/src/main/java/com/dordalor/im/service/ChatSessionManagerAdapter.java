package com.dordalor.im.service;

import android.content.Context;

import com.dordalor.im.IChatSession;
import com.dordalor.im.IChatSessionManager;
import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.otr.OtrChatManager;

import java.util.HashMap;
import java.util.Map;

/** The service's side of a connection's chats: one ChatSessionAdapter per chat, incoming ones too. */
public class ChatSessionManagerAdapter extends IChatSessionManager.Stub implements ChatSessionManager.ChatSessionListener {
    private final Context mContext;
    private final ImConnection mConnection;
    private final long mProviderId;
    private final long mAccountId;
    private final Map<String, ChatSessionAdapter> mAdapters = new HashMap<String, ChatSessionAdapter>();
    private final OtrChatManager mOtr;

    ChatSessionManagerAdapter(Context context, ImConnection connection, long providerId, long accountId) {
        mContext = context;
        mConnection = connection;
        mProviderId = providerId;
        mAccountId = accountId;
        mOtr = new OtrChatManager(String.valueOf(accountId));
        connection.getChatSessionManager().addChatSessionListener(this);
    }

    @Override
    public IChatSession createChatSession(String address) {
        Contact contact = mConnection.getContactListManager().getContact(address);
        if (contact == null) {
            contact = new Contact(new Address(Address.stripResource(address)), address);
        }
        return adapter(mConnection.getChatSessionManager().createChatSession(contact));
    }

    @Override
    public IChatSession getChatSession(String address) {
        synchronized (mAdapters) {
            return mAdapters.get(Address.stripResource(address));
        }
    }

    @Override
    public void onChatSessionCreated(ChatSession session) {
        adapter(session);
    }

    private ChatSessionAdapter adapter(ChatSession session) {
        String key = session.getParticipant().getAddress().getBareAddress();
        synchronized (mAdapters) {
            ChatSessionAdapter adapter = mAdapters.get(key);
            if (adapter == null) {
                adapter = new ChatSessionAdapter(mContext, mConnection, session, mProviderId, mAccountId, mOtr);
                mAdapters.put(key, adapter);
            }
            return adapter;
        }
    }
}
