/*
 * Lists one account's contacts whose BLOCKED column is 1, sorted by user name, in a one-line list
 * backed by a managed query. A tap builds an UnblockAction for the row's user name and shows a
 * confirmation dialog. Its OK listener, UnblockClickListener, receives the action and the
 * connection of the account's provider.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.dordalor.im.provider.Imps;

/** The blocked contacts of the account of the extra "accountId"; a tap offers to unblock. */
public class BlockedContactsActivity extends ListActivity {
    SimpleAlertHandler mHandler;
    private ImApp mApp;
    private long mProviderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (ImApp) getApplication();
        mHandler = new SimpleAlertHandler(this);
        long accountId = getIntent().getLongExtra(ContactListActivity.EXTRA_ACCOUNT_ID, -1);
        // The provider id is resolved once here and used on every tap to fetch the connection.
        mProviderId = Imps.Account.getProviderId(getContentResolver(), accountId);
        // _ID is included because cursor adapters need an _id column; USERNAME is column 1, which
        // a tap reads.
        Cursor cursor = managedQuery(Imps.Contacts.CONTENT_URI, new String[] { Imps.Contacts._ID, Imps.Contacts.USERNAME },
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.BLOCKED + "=1", new String[] { String.valueOf(accountId) },
                Imps.Contacts.USERNAME);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[] { Imps.Contacts.USERNAME }, new int[] { android.R.id.text1 }, 0));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Column 1 is USERNAME from the projection in onCreate.
        UnblockAction action = new UnblockAction(this, ((Cursor) list.getItemAtPosition(position)).getString(1));
        new AlertDialog.Builder(this).setTitle(R.string.unblock_contact)
                .setMessage(getString(R.string.confirm_unblock_contact, action.mUserName))
                .setPositiveButton(android.R.string.ok, new UnblockClickListener(action, mApp.getConnection(mProviderId)))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The contact that a confirmation would unblock. */
    static class UnblockAction {
        final BlockedContactsActivity activity;
        final String mUserName;

        UnblockAction(BlockedContactsActivity activity, String userName) {
            this.activity = activity;
            this.mUserName = userName;
        }
    }
}
