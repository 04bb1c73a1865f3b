/*
 * Serves NewChatActivity with a switcher dialog and two navigation paths that need no dialog. All
 * three are fed by one asynchronous query of the account's chats, with requests excluded, in chat
 * order. Each caller hands query() an OnQueryCompleteRunnable, which is given the resulting
 * cursor. That cursor either fills SwitcherAdapter for the dialog or is scanned by a navigateTo
 * overload; both read columns through the shared m...Column index fields. open() must come before
 * close(): it creates the dialog, registers the adapter's observer on Imps.CONTENT_URI and
 * schedules the first time refresh, and close() unregisters that observer and dismisses the
 * dialog.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.im.provider.Imps;

/**
 * The chat switcher: a dialog with the account's open chats, each with its last unread message and
 * how long ago the last message came (refreshed each minute while open). A row switches to its
 * chat; so do a shortcut digit and next or previous, without the dialog.
 */
public class ChatSwitcher {
    private static final String TAG = "GB.ImApp";
    /**
     * The index fields below are used to read cursors that have this projection.
     */
    static final String[] PROJECTION = {
        Imps.Contacts._ID, Imps.Contacts.PROVIDER, Imps.Contacts.ACCOUNT, Imps.Contacts.USERNAME,
        Imps.Contacts.NICKNAME, Imps.Contacts.PRESENCE_STATUS, Imps.Chats.LAST_UNREAD_MESSAGE,
        Imps.Contacts.AVATAR_DATA, Imps.Chats.SHORTCUT, Imps.Chats.LAST_MESSAGE_DATE, Imps.Chats.GROUP_CHAT,
    };

    int mContactIdColumn;
    int mProviderIdColumn;
    int mAccountIdColumn;
    int mUsernameColumn;
    int mNicknameColumn;
    int mPresenceStatusColumn;
    int mLastUnreadMessageColumn;
    int mAvatarDataColumn;
    int mShortcutColumn;
    int mLastMessageDateColumn;
    int mGroupChatColumn;
    /**
     * Cleared by invalidateList before each fresh query.
     */
    boolean mCursorValid;
    /**
     * Its mObserver is registered on the provider only between open() and close(); the data set
     * observer added in the constructor stays for the switcher's life.
     */
    final SwitcherAdapter mSwitcherAdapter;
    /**
     * Replaced by each new dialog's constructor and filled by showRows.
     */
    SwitcherView mAdapterView;
    /**
     * Handler for the adapter's content observer and the delayed time updates, on the thread that
     * builds the switcher.
     */
    final Handler mHandler = new Handler();

    private final NewChatActivity mActivity;
    private final ChatSwitcherQueryHandler mQueryHandler;
    private ChatSwitcherDialog mDialog;

    ChatSwitcher(NewChatActivity activity) {
        mActivity = activity;
        mQueryHandler = new ChatSwitcherQueryHandler(this, activity.getContentResolver());
        mSwitcherAdapter = new SwitcherAdapter(this);
        mSwitcherAdapter.registerDataSetObserver(new ChatSwitcherDataSetObserver(this));
    }

    Activity getActivity() {
        return mActivity;
    }

    boolean isOpen() {
        // False before the first open() and after the dialog is dismissed.
        return mDialog != null && mDialog.isShowing();
    }

    void log(String msg) {
        Log.d(TAG, msg);
    }

    void open() {
        // A new dialog each time, which also installs a fresh SwitcherView.
        mDialog = new ChatSwitcherDialog(this);
        mDialog.show();
        // true also reports changes on descendant Uris, so a change to any Imps table reaches the
        // observer.
        mActivity.getContentResolver().registerContentObserver(Imps.CONTENT_URI, true, mSwitcherAdapter.mObserver);
        invalidateList();
        // The first time update runs one minute (60000 ms) after opening.
        mHandler.postDelayed(new ChatSwitcherTimeUpdater(this), DateUtils.MINUTE_IN_MILLIS);
    }

    void close() {
        // Must follow open(), which set mDialog and registered the observer removed here.
        mActivity.getContentResolver().unregisterContentObserver(mSwitcherAdapter.mObserver);
        mDialog.dismiss();
    }

    /** Reads the chats again for the dialog. */
    void invalidateList() {
        mCursorValid = false;
        // The ChatSwitcherCursorRunnable decides what to do with the fresh rows.
        query(new ChatSwitcherCursorRunnable(this));
    }

    /** Switches to the chat whose shortcut is that digit. */
    void switchTo(int digit) {
        query(new ChatSwitcherKeyQueryCallback(this, digit));
    }

    /** Switches to the chat direction steps after the contact's chat (before it when negative). */
    void rotate(int direction, String contact, long accountId, long providerId) {
        query(new ChatSwitcherContactQueryCallback(this, direction, contact, accountId, providerId));
    }

    /**
     * Every query uses token 0; the runnable travels as the cookie and is what tells the results
     * apart. The filter matches ChatListAdapter with chatsOnly: this account, requests excluded,
     * ordered by CHAT_ORDER.
     */
    private void query(OnQueryCompleteRunnable then) {
        mQueryHandler.startQuery(0, then, Imps.Contacts.CONTENT_URI_CHAT_CONTACTS, PROJECTION,
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.TYPE + "!=?",
                new String[] { String.valueOf(mActivity.getAccountId()), String.valueOf(Imps.Contacts.TYPE_REQUEST) },
                Imps.Contacts.CHAT_ORDER);
    }

    /** Shows the adapter's rows in the dialog. */
    void updateList() {
        // Results that arrive after the dialog is gone are not shown.
        if (isOpen()) {
            mDialog.showRows(mSwitcherAdapter);
        }
    }

    void select(Cursor cursor, int position) {
        // position is the row index captured when showRows built that row.
        cursor.moveToPosition(position);
        mActivity.showChat(cursor.getLong(mContactIdColumn));
        // Closing afterwards also unregisters the content observer.
        close();
    }

    void navigateTo(Cursor cursor, int key) {
        // Scans forward from the cursor's current position; a fresh cursor sits before the first
        // row, so every row is checked. Rows without a shortcut are skipped, and when nothing
        // matches nothing happens.
        while (cursor.moveToNext()) {
            if (!cursor.isNull(mShortcutColumn) && cursor.getInt(mShortcutColumn) == key) {
                mActivity.showChat(cursor.getLong(mContactIdColumn));
                return;
            }
        }
    }

    void navigateTo(Cursor cursor, int direction, String contact, long accountId, long providerId) {
        while (cursor.moveToNext()) {
            // A row matches only when user name, account and provider all agree; when the contact
            // isn't listed, nothing happens.
            if (cursor.getString(mUsernameColumn).equals(contact) && cursor.getLong(mAccountIdColumn) == accountId
                    && cursor.getLong(mProviderIdColumn) == providerId) {
                int count = cursor.getCount();
                // Wraps in both directions. With 5 chats, position 4 and direction 1 give (4+1)%5
                // = 0; position 0 and direction -1 give (-1%5+5)%5 = 4, because adding count
                // undoes Java's negative remainder.
                cursor.moveToPosition(((cursor.getPosition() + direction) % count + count) % count);
                mActivity.showChat(cursor.getLong(mContactIdColumn));
                return;
            }
        }
    }

    /** What to do with the cursor of a finished query. */
    public interface OnQueryCompleteRunnable {
        void onComplete(Cursor cursor);
    }

    /** The rows: the contact's name, the last unread message and the time of the last message. */
    public static class SwitcherAdapter extends CursorAdapter {
        final ChatSwitcher chatSwitcher;
        /**
         * Registered and unregistered on the provider by open() and close(), and delivered on the
         * switcher's Handler.
         */
        final ChatSwitcherAdapterObserver mObserver;

        SwitcherAdapter(ChatSwitcher switcher) {
            // Starts with no cursor, and flags 0 turn off automatic requery.
            super(switcher.mActivity, null, 0);
            chatSwitcher = switcher;
            mObserver = new ChatSwitcherAdapterObserver(this, switcher.mHandler);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.switcher_row, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ChatSwitcher s = chatSwitcher;
            ((TextView) view.findViewById(R.id.chat_name)).setText(
                    cursor.isNull(s.mNicknameColumn) ? cursor.getString(s.mUsernameColumn) : cursor.getString(s.mNicknameColumn));
            ((TextView) view.findViewById(R.id.chat_last_message)).setText(cursor.getString(s.mLastUnreadMessageColumn));
            // The tag carries the last message date, or null, for SwitcherView.updateTimes, which
            // casts it to Long.
            view.setTag(cursor.isNull(s.mLastMessageDateColumn) ? null : cursor.getLong(s.mLastMessageDateColumn));
        }
    }

    /** The rows in a column; each shows how long ago its last message came. */
    static class SwitcherView extends LinearLayout {
        SwitcherView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void updateTimes() {
            // Each row gets a relative time at minute resolution, such as "3 minutes ago" for a
            // date three minutes back; rows without a date show empty text.
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                Long date = (Long) row.getTag();
                ((TextView) row.findViewById(R.id.chat_time)).setText(date == null ? ""
                        : DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            }
        }
    }

    /** The dialog with the rows; a tap, Enter or the center key on one switches to its chat. */
    public static class ChatSwitcherDialog extends Dialog {
        final ChatSwitcher chatSwitcher;

        ChatSwitcherDialog(ChatSwitcher switcher) {
            super(switcher.mActivity);
            chatSwitcher = switcher;
            setTitle(R.string.menu_switch_chat);
            // Sets the switcher's shared view, which showRows and updateTimes use afterwards.
            switcher.mAdapterView = new SwitcherView(getContext());
            setContentView(switcher.mAdapterView);
        }

        void showRows(SwitcherAdapter adapter) {
            SwitcherView rows = chatSwitcher.mAdapterView;
            // Rebuilds every row from scratch each time, because getView is called with a null
            // convertView.
            rows.removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, rows);
                row.setFocusable(true);
                // Each listener holds the adapter's cursor and this row's index, which select()
                // later moves to.
                row.setOnClickListener(new ChatSwitcherDialogClickListener(this, adapter.getCursor(), i));
                row.setOnKeyListener(new ChatSwitcherDialogKeyListener(this, adapter.getCursor(), i));
                rows.addView(row);
            }
            // Fills in the times right away instead of waiting a minute for the first delayed
            // update.
            rows.updateTimes();
        }
    }
}
