/*
 * Queries one account's normal contacts from Imps.Contacts and serves them as an ObservableCursor.
 * The constructor, setFilter and setHideOfflineContacts each store their value and then call
 * requery. The query override builds the selection from the current account, filter text and
 * hide-offline flag. The nested ListTreeAdapter draws each row as a display name and a status
 * line, and registers an observer on this cursor when it is created.
 */
package com.dordalor.im.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;

/**
 * An account's contacts from Imps.Contacts, by list and name, narrowed by a filter text and, when
 * asked, to those online. It requeries when the contacts change and tells its observers.
 */
public class ContactListTreeAdapter extends ObservableCursor {
    /**
     * The column order fixes the COLUMN_ indexes below and the index 0 used for _ID elsewhere, so
     * a reorder must update them together.
     */
    static final String[] PROJECTION = {
        Imps.Contacts._ID, Imps.Contacts.USERNAME, Imps.Contacts.NICKNAME, Imps.Contacts.CONTACTLIST,
        Imps.Contacts.PRESENCE_STATUS, Imps.Contacts.PRESENCE_CUSTOM_STATUS, Imps.Contacts.BLOCKED,
    };
    static final int COLUMN_USERNAME = 1;
    static final int COLUMN_NICKNAME = 2;
    static final int COLUMN_CONTACTLIST = 3;
    static final int COLUMN_PRESENCE_STATUS = 4;

    private final long mAccountId;
    /**
     * Starts empty, so the first query matches every contact that has a username or nickname.
     */
    private String mFilter = "";
    private boolean mHideOffline;

    public ContactListTreeAdapter(Context context, long accountId) {
        super(context, Imps.Contacts.CONTENT_URI);
        mAccountId = accountId;
        // mAccountId is assigned before this requery, so the first query selects this account.
        requery();
    }

    public void setFilter(String filter) {
        // Null is stored as empty, which matches everything, so a cleared search shows the full
        // list again.
        mFilter = filter == null ? "" : filter;
        requery();
    }

    public void setHideOfflineContacts(boolean hide) {
        mHideOffline = hide;
        requery();
    }

    @Override
    protected Cursor query(ContentResolver resolver) {
        // Hide-offline appends PRESENCE_STATUS != 0, which drops rows whose status is 0.
        String selection = Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.TYPE + "=? AND (" + Imps.Contacts.USERNAME + " LIKE ? OR "
                + Imps.Contacts.NICKNAME + " LIKE ?)" + (mHideOffline ? " AND " + Imps.Contacts.PRESENCE_STATUS + "!=0" : "");
        // For example, filter "al" becomes "%al%", matching username "alice@host" or nickname
        // "Sal"; % and _ typed into the filter act as LIKE wildcards.
        String like = "%" + mFilter + "%";
        // All values go in as bound arguments. Rows sort by contact list, then by nickname;
        // COLLATE NOCASE applies only to the nickname.
        return resolver.query(Imps.Contacts.CONTENT_URI, PROJECTION, selection,
                new String[] { String.valueOf(mAccountId), String.valueOf(Imps.Contacts.TYPE_NORMAL), like, like },
                Imps.Contacts.CONTACTLIST + ", " + Imps.Contacts.NICKNAME + " COLLATE NOCASE");
    }

    /** Shows the contacts, each with its list and presence. */
    public static class ListTreeAdapter extends RowAdapter {
        private final LayoutInflater mInflater;

        public ListTreeAdapter(Context context, ContactListTreeAdapter data) {
            super(data);
            mInflater = LayoutInflater.from(context);
            data.addObserver(new ContactListTreeAdapter$ListTreeAdapter$1(this));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused as given; only a new row is inflated.
            View view = convertView != null ? convertView : mInflater.inflate(R.layout.contact_row, parent, false);
            Cursor cursor = (Cursor) getItem(position);
            // A null nickname falls back to the username.
            String nickname = cursor.getString(COLUMN_NICKNAME);
            ((TextView) view.findViewById(R.id.contact_name)).setText(
                    nickname != null ? nickname : cursor.getString(COLUMN_USERNAME));
            // Any status other than OFFLINE and AVAILABLE is shown as away.
            int status = cursor.getInt(COLUMN_PRESENCE_STATUS);
            ((TextView) view.findViewById(R.id.contact_status)).setText(cursor.getString(COLUMN_CONTACTLIST) + " · "
                    + view.getResources().getString(status == Presence.OFFLINE ? R.string.presence_offline
                            : status == Presence.AVAILABLE ? R.string.presence_available : R.string.presence_away));
            return view;
        }
    }
}
