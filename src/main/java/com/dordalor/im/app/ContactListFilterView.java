/*
 * Holds the contact list for one connection at a time and turns taps and long presses into
 * actions. setConnection swaps the connection: it unregisters the listener from the old one and
 * closes the old ContactListTreeAdapter. It then builds a new adapter for the new connection's
 * account, carrying over the hide-offline choice. doFilter and setHideOfflineContacts forward to
 * that adapter and do nothing while none exists. The rename, remove and block actions read the
 * row's address first, then ask in a dialog whose OK listener acts later; setContactNickname
 * reports a nonzero code or a service failure through the alert handler.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.util.LogCleaner;

/** The account's contacts as a list that a search text narrows, with the long-press contact menu. */
public class ContactListFilterView extends LinearLayout {
    private ListView mFilterList;
    private ContactListListener mListener;
    private final Context mContext;
    /**
     * The connection whose listener is registered; it changes only through setConnection.
     */
    private IImConnection mConn;
    private SimpleAlertHandler mHandler;
    private ContactListTreeAdapter mContacts;
    private final ContactListFilterView$1 mConnectionListener;
    /**
     * Kept here so an adapter built by a later setConnection starts with the same setting.
     */
    private boolean mHideOffline;

    public ContactListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // new Handler() binds to the thread running the constructor, which is where the view is
        // inflated.
        mConnectionListener = new ContactListFilterView$1(this, new Handler());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFilterList = (ListView) findViewById(R.id.filteredList);
        mFilterList.setOnItemClickListener(new ContactListFilterView$2(this));
        mFilterList.setOnItemLongClickListener(new ContactListFilterView$3(this));
        // The cast requires the view to be inflated with an Activity as its context.
        mHandler = new SimpleAlertHandler((Activity) mContext);
    }

    public void setListener(ContactListListener listener) {
        mListener = listener;
    }

    /** Shows the contacts of the connection's account; null shows none. */
    public void setConnection(IImConnection conn) {
        // The same connection twice, including null twice, returns early, so the listener is not
        // registered a second time and the list is not rebuilt.
        if (conn == mConn) {
            return;
        }
        try {
            // The old listener and adapter are released before mConn changes, and the list's
            // adapter is cleared so it no longer reads the closed cursor.
            if (mConn != null) {
                mConn.unregisterConnectionListener(mConnectionListener);
            }
            if (mContacts != null) {
                mContacts.close();
                mContacts = null;
                mFilterList.setAdapter(null);
            }
            mConn = conn;
            if (conn != null) {
                conn.registerConnectionListener(mConnectionListener);
                // Contacts are selected by the account id that the new connection itself reports.
                mContacts = new ContactListTreeAdapter(mContext, conn.getAccountId());
                mContacts.setHideOfflineContacts(mHideOffline);
                mFilterList.setAdapter(new ContactListTreeAdapter.ListTreeAdapter(mContext, mContacts));
            }
        } catch (RemoteException e) {
            // Steps done before a failing remote call stay done; for example, a failure in
            // registerConnectionListener leaves mConn set and no adapter shown.
            LogCleaner.error("GB.ImApp", "remote error", e);
        }
    }

    public void setHideOfflineContacts(boolean hide) {
        mHideOffline = hide;
        if (mContacts != null) {
            mContacts.setHideOfflineContacts(hide);
        }
    }

    public void doFilter(String text) {
        if (mContacts != null) {
            mContacts.setFilter(text);
        }
    }

    private String addressAt(int position) {
        // The list item is the adapter's cursor moved to that row, so the username column gives
        // that contact's address.
        return ((Cursor) mFilterList.getItemAtPosition(position)).getString(ContactListTreeAdapter.COLUMN_USERNAME);
    }

    private void renameContactAtPosition(int position) {
        // The address is read now, while the cursor is at this row; the dialog's OK runs later,
        // when the cursor may point elsewhere.
        String address = addressAt(position);
        // The nickname box starts with the row's current nickname, which may be null.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rename_contact, null);
        ((EditText) view.findViewById(R.id.nickname_edit)).setText(
                ((Cursor) mFilterList.getItemAtPosition(position)).getString(ContactListTreeAdapter.COLUMN_NICKNAME));
        new AlertDialog.Builder(mContext).setTitle(R.string.menu_edit_nickname).setView(view)
                .setPositiveButton(android.R.string.ok, new ContactListFilterView$4(this, view, address))
                .setNegativeButton(R.string.cancel, null).show();
    }

    void removeContactAtPosition(int position) {
        // As with rename, the address is captured before the dialog opens and handed to the OK
        // listener, which acts on that address alone.
        String address = addressAt(position);
        new AlertDialog.Builder(mContext).setTitle(R.string.menu_remove_contact)
                .setMessage(mContext.getString(R.string.confirm_remove_contact, address))
                .setPositiveButton(android.R.string.ok, new ContactListFilterView$5(this, address))
                .setNegativeButton(R.string.cancel, null).show();
    }

    void blockContactAtPosition(int position) {
        // The address is captured the same way for blocking, so a list change while the dialog is
        // open does not retarget it.
        String address = addressAt(position);
        new AlertDialog.Builder(mContext).setTitle(R.string.menu_block_contact)
                .setMessage(mContext.getString(R.string.confirm_block_contact, address))
                .setPositiveButton(android.R.string.ok, new ContactListFilterView$6(this, address))
                .setNegativeButton(R.string.cancel, null).show();
    }

    void setContactNickname(String address, String nickname) {
        try {
            // A result of 0 counts as success; any other code is turned into an error message that
            // names the address.
            int errorCode = mConn.getContactListManager().setContactName(address, nickname);
            if (errorCode != 0) {
                mHandler.showAlert(R.string.error_title, ErrorResUtils.getErrorRes(getResources(), errorCode, address));
            }
        } catch (RemoteException e) {
            // A failure of the service call itself shows a service error with the exception's
            // message.
            mHandler.showServiceErrorAlert(e.getLocalizedMessage());
        }
    }

    /**
     * Static accessors to private fields and methods, for code that holds only a reference to the
     * view.
     */
    static ListView access$000(ContactListFilterView view) {
        return view.mFilterList;
    }

    static ContactListListener access$100(ContactListFilterView view) {
        return view.mListener;
    }

    static Context access$200(ContactListFilterView view) {
        return view.mContext;
    }

    static void access$300(ContactListFilterView view, int position) {
        view.renameContactAtPosition(position);
    }

    static IImConnection access$500(ContactListFilterView view) {
        return view.mConn;
    }

    static SimpleAlertHandler access$600(ContactListFilterView view) {
        return view.mHandler;
    }

    /** What a tap and the profile item do with the contact's row. */
    public interface ContactListListener {
        void startChat(Cursor c);

        void showProfile(Cursor c);
    }
}
