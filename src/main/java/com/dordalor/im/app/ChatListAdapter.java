/*
 * Wraps the chat-contacts query for one account as an ObservableCursor tied to Imps.CONTENT_URI.
 * The constructor sets both fields and then calls requery, which runs query(), so the data exists
 * once the object is built. ListTreeAdapter is the RowAdapter that turns each row into a
 * contact_row view. It registers ChatListAdapter$ListTreeAdapter$1 as an observer on the data.
 */
package com.dordalor.im.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordalor.im.provider.Imps;

/**
 * An account's open chats (Imps.Contacts.CONTENT_URI_CHAT_CONTACTS) in the order they were opened,
 * with or without the contact requests that wait for an answer. It reads them again when the
 * provider's data change and tells its observers.
 */
public class ChatListAdapter extends ObservableCursor {
    /**
     * getView reads these columns by index (3 USERNAME, 4 NICKNAME, 6 TYPE, 8
     * LAST_UNREAD_MESSAGE), so reordering them changes what is shown.
     */
    static final String[] PROJECTION = {
        Imps.Contacts._ID, Imps.Contacts.PROVIDER, Imps.Contacts.ACCOUNT, Imps.Contacts.USERNAME,
        Imps.Contacts.NICKNAME, Imps.Contacts.PRESENCE_STATUS, Imps.Contacts.TYPE, Imps.Contacts.SUBSCRIPTION_STATUS,
        Imps.Chats.LAST_UNREAD_MESSAGE,
    };

    private final long mAccountId;
    private final boolean mChatsOnly;

    public ChatListAdapter(Context context, long accountId, boolean chatsOnly) {
        super(context, Imps.CONTENT_URI);
        mAccountId = accountId;
        mChatsOnly = chatsOnly;
        // The fields are assigned before requery because query() reads them.
        requery();
    }

    @Override
    protected Cursor query(ContentResolver resolver) {
        // With chatsOnly set, the selection is ACCOUNT=? AND TYPE!=? with args such as ["4", the
        // request type]; otherwise it is just ACCOUNT=? with ["4"].
        String selection = Imps.Contacts.ACCOUNT + "=?" + (mChatsOnly ? " AND " + Imps.Contacts.TYPE + "!=?" : "");
        String[] args = mChatsOnly ? new String[] { String.valueOf(mAccountId), String.valueOf(Imps.Contacts.TYPE_REQUEST) }
                : new String[] { String.valueOf(mAccountId) };
        return resolver.query(Imps.Contacts.CONTENT_URI_CHAT_CONTACTS, PROJECTION, selection, args, Imps.Contacts.CHAT_ORDER);
    }

    /** Shows each chat with its contact and last unread message, or the request that waits. */
    public static class ListTreeAdapter extends RowAdapter {
        private final LayoutInflater mInflater;

        public ListTreeAdapter(Context context, ChatListAdapter data) {
            super(data);
            mInflater = LayoutInflater.from(context);
            data.addObserver(new ChatListAdapter$ListTreeAdapter$1(this));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when given, so every text below is set again on each call.
            View view = convertView != null ? convertView : mInflater.inflate(R.layout.contact_row, parent, false);
            // The name shows NICKNAME when it is not null and USERNAME otherwise. The status shows
            // the request prompt for TYPE_REQUEST rows, else the last unread message, or empty
            // when there is none.
            Cursor cursor = (Cursor) getItem(position);
            ((TextView) view.findViewById(R.id.contact_name)).setText(cursor.isNull(4) ? cursor.getString(3) : cursor.getString(4));
            ((TextView) view.findViewById(R.id.contact_status)).setText(
                    cursor.getInt(6) == Imps.Contacts.TYPE_REQUEST ? view.getResources().getString(R.string.subscription_prompt_title)
                            : cursor.isNull(8) ? "" : cursor.getString(8));
            return view;
        }
    }
}
