/*
 * Shows one chat. bindChat loads the contact row into mCursor, opens a chat session on the
 * provider's connection and registers the chat, OTR and contact-list listeners. unbindChat undoes
 * all of that; it runs first in every bind and again on detach. updateChat renders the contact row
 * and swaps in a fresh message cursor. Work from other threads comes back through mHandler:
 * scheduleRequery posts mRequeryTask, OtrStatusListener posts ChatView$2, and mSetHeaderRunnable
 * requeries the contact row.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.dordalor.im.IChatSession;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.IImConnection;
import com.dordalor.im.app.adapter.ChatListenerAdapter;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;
import com.dordalor.im.util.LogCleaner;

import java.io.IOException;
import java.io.InputStream;

/**
 * One chat: the contact's name and presence, the messages, the compose box with its send button,
 * the emoji box and the OTR switch. bindChat takes the Imps.Contacts row id of the contact.
 */
public class ChatView extends LinearLayout {
    private static final String TAG = "GB.ImApp";
    /**
     * Read by index in bindChat and updateChat: 0 ACCOUNT, 1 PROVIDER, 2 USERNAME, 3 NICKNAME, 4
     * PRESENCE_STATUS.
     */
    private static final String[] CONTACT_PROJECTION = { Imps.Contacts.ACCOUNT, Imps.Contacts.PROVIDER,
        Imps.Contacts.USERNAME, Imps.Contacts.NICKNAME, Imps.Contacts.PRESENCE_STATUS };
    /**
     * MessageAdapter.bindView reads these by index 0 to 4 and treats a nonzero IS_DELIVERED as
     * true.
     */
    private static final String[] MESSAGE_PROJECTION = { Imps.Messages._ID, Imps.Messages.BODY, Imps.Messages.DATE,
        Imps.Messages.TYPE, Imps.Messages.IS_DELIVERED };

    ImApp mApp;
    /**
     * -1 until a bind finds its contact row.
     */
    long mProviderId = -1;
    long mAccountId = -1;
    String mRemoteAddress;
    SimpleAlertHandler mHandler;
    Activity mActivity;
    EditText mComposeMessage;
    /** The contact's row. */
    Cursor mCursor;
    /**
     * A reusable Runnable that requeries the contact row and redraws only if the row still exists.
     */
    final Runnable mSetHeaderRunnable = this::setHeader;

    private final Context mContext;
    private View mEmojiBox;
    private long mContactId = -1;
    private TextView mTitle;
    private TextView mStatus;
    private TextView mWarning;
    private CompoundButton mOtrSwitch;
    /** The OTR state that the switch shows. */
    private boolean mEncrypted;
    private View mSendButton;
    private ListView mHistory;
    private MessageAdapter mMessageAdapter;
    private IChatSession mChatSession;
    private IContactListManager mContactListManager;
    /**
     * The listeners are final and reused for every chat, so the same instances are registered in
     * bindChat and removed in unbindChat.
     */
    private final ChatViewListener mChatListener = new ChatViewListener(this);
    private final OtrStatusListener mOtrListener = new OtrStatusListener(this);
    private final ChatView$6 mContactListListener = new ChatView$6(this);
    private final ChatViewRequeryTask mRequeryTask = new ChatViewRequeryTask(this);

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mActivity = (Activity) context;
        mApp = (ImApp) mActivity.getApplication();
        mHandler = new SimpleAlertHandler(mActivity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = (TextView) findViewById(R.id.chat_title);
        mStatus = (TextView) findViewById(R.id.chat_status);
        findViewById(R.id.chat_header).setOnClickListener(new ChatView$8(this));
        mWarning = (TextView) findViewById(R.id.otr_warning);
        mOtrSwitch = (CompoundButton) findViewById(R.id.btn_otr);
        mOtrSwitch.setOnCheckedChangeListener(new ChatView$1(this));
        mHistory = (ListView) findViewById(R.id.history);
        mHistory.setOnItemClickListener(new ChatView$3(this));
        mHistory.setOnItemLongClickListener(new ChatView$7(this));
        mMessageAdapter = new MessageAdapter(mActivity);
        mHistory.setAdapter(mMessageAdapter);
        mComposeMessage = (EditText) findViewById(R.id.compose_message);
        mComposeMessage.setOnKeyListener(new ChatView$9(this));
        mComposeMessage.setOnEditorActionListener(new ChatView$10(this));
        mComposeMessage.addTextChangedListener(new ChatView$11(this));
        mSendButton = findViewById(R.id.btn_send);
        mSendButton.setOnClickListener(new ChatView$12(this));
        mEmojiBox = findViewById(R.id.emoji_box);
        findViewById(R.id.btn_emoji).setOnClickListener(new ChatView$13(this));
        // The send button starts disabled while the compose box is empty.
        updateSendButton();
    }

    /** The picture chosen in the settings, behind the messages. */
    private void setChatBackground() {
        // Without a saved picture the background is left unchanged, so one set for an earlier chat
        // stays.
        String picture = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(SettingActivity.PREF_CHAT_BACKGROUND, null);
        if (picture == null) {
            return;
        }
        // try-with-resources closes the stream whether or not decoding works; a failure to open
        // only logs a warning.
        try (InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(picture))) {
            mHistory.setBackgroundDrawable(Drawable.createFromStream(in, picture));
        } catch (IOException e) {
            Log.w(TAG, "no chat background: " + e.getMessage());
        }
    }

    /** Shows the chat with the contact of that Imps.Contacts row and follows its messages and presence. */
    public void bindChat(long contactId) {
        // Drops the previous chat's listeners, pending requery and cursor before anything else, so
        // only one chat is followed at a time.
        unbindChat();
        setChatBackground();
        mContactId = contactId;
        mCursor = mContext.getContentResolver().query(ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, contactId),
                CONTACT_PROJECTION, null, null, null);
        // With no such contact this returns with the cursor still open and no session, and
        // updateChat is not called.
        if (!mCursor.moveToFirst()) {
            return;
        }
        mAccountId = mCursor.getLong(0);
        mProviderId = mCursor.getLong(1);
        mRemoteAddress = mCursor.getString(2);
        // Without a live connection the chat still renders from provider data, but sending and OTR
        // do nothing because mChatSession stays null.
        IImConnection conn = mApp.getConnection(mProviderId);
        if (conn != null) {
            try {
                mChatSession = conn.getChatSessionManager().createChatSession(mRemoteAddress);
                // The same session gets both listeners, and unbindChat removes both.
                mChatSession.registerChatListener(mChatListener);
                mChatSession.registerChatListener(mOtrListener);
                mContactListManager = conn.getContactListManager();
                mContactListManager.registerContactListListener(mContactListListener);
            } catch (RemoteException e) {
                mHandler.showServiceErrorAlert(e.getLocalizedMessage());
            }
        }
        updateChat();
    }

    private void unbindChat() {
        // Cancels any pending requery so it cannot run against the next chat or a closed cursor.
        mHandler.removeCallbacks(mRequeryTask);
        try {
            if (mChatSession != null) {
                mChatSession.unregisterChatListener(mChatListener);
                mChatSession.unregisterChatListener(mOtrListener);
            }
            if (mContactListManager != null) {
                mContactListManager.unregisterContactListListener(mContactListListener);
            }
        } catch (RemoteException e) {
            LogCleaner.error(TAG, "remote error", e);
        }
        // These are cleared even when unregistering threw, so the next bind starts clean.
        mChatSession = null;
        mContactListManager = null;
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unbindChat();
        // Releases the message cursor, which unbindChat leaves in the adapter.
        mMessageAdapter.changeCursor(null);
        super.onDetachedFromWindow();
    }

    /** Shows the contact's row (mCursor, on its first row) and reads the messages again. */
    void updateChat() {
        // Needs mCursor on a valid row; within this class it is only reached after moveToFirst
        // succeeds.
        mTitle.setText(mCursor.isNull(3) ? mCursor.getString(2) : mCursor.getString(3));
        int status = mCursor.getInt(4);
        // Any status other than OFFLINE or AVAILABLE shows as away.
        mStatus.setText(status == Presence.OFFLINE ? R.string.presence_offline
                : status == Presence.AVAILABLE ? R.string.presence_available : R.string.presence_away);
        // Loads the messages of this account and address, ordered by date with ties broken by _ID.
        mMessageAdapter.changeCursor(mContext.getContentResolver().query(Imps.Messages.CONTENT_URI, MESSAGE_PROJECTION,
                Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.ADDRESS + "=?",
                new String[] { String.valueOf(mAccountId), mRemoteAddress }, Imps.Messages.DATE + "," + Imps.Messages._ID));
        updateWarningView();
    }

    private void setHeader() {
        // requery returns false if it fails, and moveToFirst returns false when the row is gone;
        // either way the view is left as it is.
        if (mCursor != null && mCursor.requery() && mCursor.moveToFirst()) {
            updateChat();
        }
    }

    /** Requeries after the delay; the service calls this from its threads. */
    void scheduleRequery(long delay) {
        // Removing first collapses bursts: several calls within the delay run the task once, timed
        // from the last call.
        mHandler.removeCallbacks(mRequeryTask);
        mHandler.postDelayed(mRequeryTask, delay);
    }

    boolean isChatSelected() {
        // True only while this view and all its ancestors are visible.
        return isShown();
    }

    void sendMessage() {
        String text = mComposeMessage.getText().toString();
        // An empty box or a missing session sends nothing; text made only of whitespace is still
        // sent.
        if (text.length() == 0 || mChatSession == null) {
            return;
        }
        try {
            mChatSession.sendMessage(text);
            // The box is cleared only after sendMessage returns; on a remote error the text stays
            // in the box.
            mComposeMessage.setText("");
            // Even a delay of 0 goes through the handler, so the list reloads on a later pass of
            // the message loop.
            scheduleRequery(0);
        } catch (RemoteException e) {
            mHandler.showServiceErrorAlert(e.getLocalizedMessage());
        }
    }

    void viewProfile() {
        // The Uri is built from mContactId; for example, id 42 appends 42 to
        // Imps.Contacts.CONTENT_URI.
        mActivity.startActivity(new Intent(mActivity, ContactPresenceActivity.class)
                .setData(ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, mContactId)));
    }

    /** Asks whether to block the contact; yes blocks it (ChatView$14). */
    void blockContact() {
        new AlertDialog.Builder(mActivity).setTitle(R.string.menu_block_contact)
                .setMessage(mActivity.getString(R.string.confirm_block_contact, mRemoteAddress))
                .setPositiveButton(android.R.string.ok, new ChatView$14(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Starts OTR in this chat (the handshake runs in the background) or ends it. */
    void setOTRState(boolean otr) {
        if (mChatSession == null) {
            return;
        }
        try {
            if (otr) {
                mChatSession.startOtr();
            } else {
                mChatSession.stopOtr();
            }
        } catch (RemoteException e) {
            mHandler.showServiceErrorAlert(e.getLocalizedMessage());
        }
    }

    /**
     * Shows whether the chat is encrypted and the contact verified, and turns the switch when the
     * state has changed (a switch that the user has just turned on stays on while the handshake runs).
     */
    void updateWarningView() {
        boolean encrypted = false;
        boolean verified = false;
        try {
            if (mChatSession != null) {
                encrypted = mChatSession.isEncrypted();
                // Verified counts only when the chat is encrypted; otherwise isVerified is not
                // called.
                verified = encrypted && mChatSession.isVerified();
            }
        } catch (RemoteException e) {
            LogCleaner.error(TAG, "remote error", e);
        }
        // Three banner states: not encrypted, encrypted and verified, or encrypted but unverified.
        mWarning.setText(!encrypted ? R.string.otr_not_encrypted : verified ? R.string.otr_verified : R.string.otr_unverified);
        // mEncrypted starts false, so the first encrypted reading checks the switch. setChecked
        // also fires the switch's own change listener, ChatView$1.
        if (encrypted != mEncrypted) {
            mEncrypted = encrypted;
            mOtrSwitch.setChecked(encrypted);
        }
    }

    private void updateSendButton() {
        // Enabled only while the box holds at least one character; other classes reach this
        // through access$500.
        mSendButton.setEnabled(mComposeMessage.getText().length() > 0);
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * access$400, access$500 and access$600 give other classes the context, the send-button update
     * and the emoji box.
     */
    static Context access$400(ChatView view) {
        return view.mContext;
    }

    static void access$500(ChatView view) {
        view.updateSendButton();
    }

    static View access$600(ChatView view) {
        return view.mEmojiBox;
    }

    /** Refreshes the banner (ChatView$2) as soon as the service tells of a new OTR state, from its threads. */
    static class OtrStatusListener extends ChatListenerAdapter {
        private final ChatView mView;

        OtrStatusListener(ChatView view) {
            mView = view;
        }

        @Override
        public void onStatusChanged(IChatSession session) {
            // ChatView$2 runs on mHandler's thread rather than on the caller's.
            mView.mHandler.post(new ChatView$2(mView));
        }
    }

    /** The chat's messages, one MessageView each, read again when the provider changes (a scanned file's new body). */
    static class MessageAdapter extends ResourceCursorAdapter {
        private final ChatBackgroundMaker mBackgroundMaker;

        MessageAdapter(Context context) {
            super(context, R.layout.message_view, null, true);
            // One ChatBackgroundMaker is shared by every message row.
            mBackgroundMaker = new ChatBackgroundMaker(context);
        }

        /**
         * All five columns go to MessageView in projection order, with IS_DELIVERED turned into a
         * boolean.
         */
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ((MessageView) view).bindMessage(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3),
                    cursor.getInt(4) != 0, mBackgroundMaker);
        }
    }
}
