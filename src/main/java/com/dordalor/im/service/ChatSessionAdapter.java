/*
 * Carries one chat between the engine's ChatSession, the contact's OTR session and the screens'
 * IChatListener callbacks. Outgoing text goes through transformSending, each resulting part is
 * sent as its own Message, and then the text as written is stored. Incoming bodies go through
 * transformReceiving before they are stored and announced. OTR's protocol traffic leaves through
 * injectMessage. SMP questions open a dialog activity, whose answer returns through respondSmp
 * with the instance tag kept in mSmpTag. The constructor registers the adapter as the session's
 * message listener and close removes it; the synchronized methods take turns on the OTR session.
 */
package com.dordalor.im.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.dordalor.im.IChatListener;
import com.dordalor.im.IChatSession;
import com.dordalor.im.app.DummyActivity;
import com.dordalor.im.app.R;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.engine.MessageListener;
import com.dordalor.im.otr.OtrChatManager;
import com.dordalor.im.otr.OtrDebugLogger;
import com.dordalor.im.provider.Imps;

import net.java.otr4j.OtrException;
import net.java.otr4j.session.InstanceTag;
import net.java.otr4j.session.Session;
import net.java.otr4j.session.SessionStatus;

import java.util.Date;

/**
 * The service's side of one chat: its messages pass through the OTR session with the contact
 * (plain text while OTR is off), are stored in Imps.Messages as the users wrote them, and the
 * screens are told.
 */
public class ChatSessionAdapter extends IChatSession.Stub implements MessageListener, OtrChatManager.Chat {
    private final Context mContext;
    private final ContentResolver mResolver;
    private final ImConnection mConnection;
    private final ChatSession mSession;
    private final long mProviderId;
    private final long mAccountId;
    /**
     * Screens' listeners; they hear status changes, incoming messages, receipts and send errors.
     */
    private final RemoteListeners<IChatListener> mListeners = new RemoteListeners<IChatListener>();
    private final OtrChatManager mOtr;
    /**
     * Fetched once for the contact's bare address with this adapter as its Chat, so OTR calls back
     * injectMessage, onOtrStatusChanged and askForSecret here.
     */
    private final Session mOtrSession;
    /** The contact's OTR instance that asked the SMP question. */
    private InstanceTag mSmpTag;

    ChatSessionAdapter(Context context, ImConnection connection, ChatSession session, long providerId, long accountId,
            OtrChatManager otr) {
        mContext = context;
        mResolver = context.getContentResolver();
        mConnection = connection;
        mSession = session;
        mProviderId = providerId;
        mAccountId = accountId;
        mOtr = otr;
        // getRemoteUserAddress reads mSession, so mSession and mOtr must be assigned before this
        // call.
        mOtrSession = otr.getSession(getRemoteUserAddress(), this);
        // From here until close, the session's incoming messages, receipts and send errors arrive
        // at this adapter.
        session.addMessageListener(this);
    }

    void close() {
        mSession.removeMessageListener(this);
    }

    @Override
    public String getRemoteUserAddress() {
        // This bare address is the key for the OTR session, the stored Imps.Messages and
        // Imps.Chats rows, and the manager's adapter map.
        return mSession.getParticipant().getAddress().getBareAddress();
    }

    /** Sends the text, encrypted while OTR is on, and stores it as written with the id of its last part. */
    @Override
    public synchronized void sendMessage(String text) {
        // This message keeps the plain text for storing, while the parts actually sent may be
        // ciphertext.
        Message message = new Message(text);
        message.setFrom(mConnection.getLoginUser().getAddress());
        message.setDateTime(new Date());
        try {
            // transformSending may return several parts; each is sent separately, and after the
            // loop message holds the id of the last one (parts with ids a, b, c leave c), which a
            // later receipt matches through PACKET_ID.
            for (String part : mOtrSession.transformSending(text)) {
                Message sent = new Message(part);
                mSession.sendMessageAsync(sent);
                message.setID(sent.getID());
            }
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot send through OTR", e);
            // Nothing is stored on failure, although parts sent before the exception have already
            // gone out.
            return;
        }
        // Stored after sending, so the row's PACKET_ID is the id read from the last sent part.
        store(message);
    }

    /** Sends OTR's own messages, which are not stored. */
    @Override
    public void injectMessage(String text) {
        // Goes out as is: no row is stored and no listener is told.
        mSession.sendMessageAsync(new Message(text));
    }

    @Override
    public synchronized void startOtr() {
        try {
            // Errors are only logged; any status change reaches the screens through
            // onOtrStatusChanged.
            mOtrSession.startSession();
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot start OTR", e);
        }
    }

    @Override
    public synchronized void stopOtr() {
        try {
            mOtrSession.endSession();
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot end OTR", e);
        }
    }

    @Override
    public boolean isEncrypted() {
        // Only ENCRYPTED counts: both plaintext and FINISHED report false.
        return mOtrSession.getSessionStatus() == SessionStatus.ENCRYPTED;
    }

    @Override
    public boolean isVerified() {
        return mOtr.isVerified(mOtrSession);
    }

    /** Starts SMP: the contact is asked the question and verified when its answer is the same. */
    @Override
    public synchronized void initSmp(String question, String answer) {
        try {
            mOtrSession.initSmp(question, answer);
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot start SMP", e);
        }
    }

    @Override
    public synchronized void respondSmp(String answer) {
        try {
            // mSmpTag is the tag saved by the latest askForSecret, so the answer goes to the
            // instance that asked.
            mOtrSession.respondSmp(mSmpTag, null, answer);
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot answer SMP", e);
        }
    }

    @Override
    public void onOtrStatusChanged() {
        // Carries no state of its own; listeners get this adapter, whose isEncrypted and
        // isVerified reflect the new status.
        mListeners.send(listener -> listener.onStatusChanged(this));
    }

    /** Asks the user the contact's question through the dialog host; the answer comes to respondSmp. */
    @Override
    public void askForSecret(InstanceTag tag, String question) {
        // Saved before the dialog opens; a second question overwrites it, and respondSmp then
        // answers that one.
        mSmpTag = tag;
        // An activity started from a non-Activity context such as a Service needs
        // FLAG_ACTIVITY_NEW_TASK; provider and address tell the dialog which chat the answer
        // belongs to.
        mContext.startActivity(new Intent(mContext, DummyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(DummyActivity.EXTRA_TITLE, mContext.getString(R.string.smp_asks, getRemoteUserAddress()))
                .putExtra(DummyActivity.EXTRA_MESSAGE, question)
                .putExtra(DummyActivity.EXTRA_PROVIDER, mProviderId)
                .putExtra(DummyActivity.EXTRA_ADDRESS, getRemoteUserAddress()));
    }

    @Override
    public void registerChatListener(IChatListener listener) {
        mListeners.register(listener);
    }

    @Override
    public void unregisterChatListener(IChatListener listener) {
        mListeners.unregister(listener);
    }

    /**
     * Stores and announces what the contact wrote; OTR's own messages only move the session on.
     * When the contact has ended OTR, it ends here too, so that the chat goes on in plain text.
     */
    @Override
    public synchronized void onIncomingMessage(ChatSession session, Message message) {
        String text;
        try {
            // The check below drops protocol messages, which yield null or empty text, so they are
            // neither stored nor shown.
            text = mOtrSession.transformReceiving(message.getBody());
            // Checked after every received message, including the one that carried the contact's
            // end of OTR.
            if (mOtrSession.getSessionStatus() == SessionStatus.FINISHED) {
                mOtrSession.endSession();
            }
        } catch (OtrException e) {
            OtrDebugLogger.log("cannot receive through OTR", e);
            // A message that cannot be transformed is neither stored nor shown.
            return;
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        // The body is replaced before storing, so the row and the listeners both get the plain
        // text.
        message.setBody(text);
        store(message);
        mListeners.send(listener -> listener.onIncomingMessage(this, message));
    }

    /** Marks the sent message with that packet id as delivered. */
    @Override
    public void onIncomingReceipt(ChatSession session, String messageId) {
        ContentValues values = new ContentValues();
        values.put(Imps.Messages.IS_DELIVERED, 1);
        // Only the row whose PACKET_ID holds this id changes; since sendMessage stores the last
        // part's id, receipts for earlier parts update no row.
        mResolver.update(Imps.Messages.CONTENT_URI, values, Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.PACKET_ID + "=?",
                new String[] { String.valueOf(mAccountId), messageId });
        mListeners.send(listener -> listener.onIncomingReceipt(this, messageId));
    }

    @Override
    public void onSendMessageError(ChatSession session, Message message, ImErrorInfo error) {
        // Nothing is written to the database; only the listeners hear of it.
        mListeners.send(listener -> listener.onSendMessageError(this, message, error));
    }

    /**
     * Inserts one Imps.Messages row, then updates the chat's summary row for the same account and
     * address.
     */
    private void store(Message message) {
        ContentValues values = new ContentValues();
        values.put(Imps.Messages.ACCOUNT, mAccountId);
        values.put(Imps.Messages.PROVIDER, mProviderId);
        values.put(Imps.Messages.ADDRESS, getRemoteUserAddress());
        values.put(Imps.Messages.BODY, message.getBody());
        // A message that has no timestamp is dated at the moment it is stored.
        values.put(Imps.Messages.DATE, (message.getDateTime() == null ? new Date() : message.getDateTime()).getTime());
        values.put(Imps.Messages.TYPE, message.getType());
        values.put(Imps.Messages.PACKET_ID, message.getID());
        mResolver.insert(Imps.Messages.CONTENT_URI, values);
        ContentValues chat = new ContentValues();
        // Read back from values, so the chat and the message share one date even when the date was
        // made on the line above.
        chat.put(Imps.Chats.LAST_MESSAGE_DATE, values.getAsLong(Imps.Messages.DATE));
        // An incoming message sets LAST_UNREAD_MESSAGE to its body; a sent one clears it to null.
        chat.put(Imps.Chats.LAST_UNREAD_MESSAGE, message.getType() == Message.INCOMING ? message.getBody() : null);
        // Only an update: when the account has no Imps.Chats row for this address nothing changes,
        // which is why the manager calls openChat when it creates this adapter.
        mResolver.update(Imps.Chats.CONTENT_URI, chat, Imps.Chats.ACCOUNT + "=? AND " + Imps.Chats.USERNAME + "=?",
                new String[] { String.valueOf(mAccountId), getRemoteUserAddress() });
    }
}
