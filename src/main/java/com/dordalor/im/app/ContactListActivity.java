/*
 * Shows one account's contact list and routes the user's actions from it. onCreate resolves the
 * account and its provider from the intent and wires the ContactListFilterView with this activity
 * as its listener. It also adds a search view, observes the global settings, and asks ImApp to
 * start the IM service and call back once it is connected. The filter view calls back into
 * startChat and showProfile with the tapped row's cursor. startChat goes through mConn, so it
 * works only once mConn holds a connection. onDestroy closes the settings and detaches the filter
 * view from its connection.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.widget.SearchViewCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;

/** The contacts of one account (extra "accountId"): search, hide offline, tap to chat, long-press menu. */
public class ContactListActivity extends Activity implements ContactListFilterView.ContactListListener {
    static final String EXTRA_ACCOUNT_ID = "accountId";
    static final int MENU_ADD_CONTACT = 1;
    static final int MENU_BLOCKED_CONTACTS = 2;

    boolean mDestroyed;
    ImApp mApp;
    long mProviderId;
    long mAccountId;
    IImConnection mConn;
    ContactListFilterView mFilterView;
    ContactListFilterView mContactListView;
    GlobalSettings mGlobalSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (ImApp) getApplication();
        // A missing extra yields -1, which is then passed unchanged to the provider lookup and to
        // every later use of the account id.
        mAccountId = getIntent().getLongExtra(EXTRA_ACCOUNT_ID, -1);
        mProviderId = Imps.Account.getProviderId(getContentResolver(), mAccountId);
        setContentView(R.layout.contact_list_activity);
        mFilterView = (ContactListFilterView) findViewById(R.id.filterView);
        // Both fields hold the same view object, so mContactListView is another name for
        // mFilterView, not a second list.
        mContactListView = mFilterView;
        mFilterView.setListener(this);

        View search = SearchViewCompat.newSearchView(this);
        SearchViewCompat.setOnQueryTextListener(search, new ContactListActivity$3(this));
        ((ViewGroup) findViewById(R.id.search_box)).addView(search);

        mGlobalSettings = new GlobalSettings(PreferenceManager.getDefaultSharedPreferences(this));
        mGlobalSettings.addObserver(new ContactListActivity$2(this));
        // The service is asked to start before the connection callback is queued; new Handler() is
        // bound to the thread running onCreate.
        mApp.startImServiceIfNeed(false);
        mApp.callWhenServiceConnected(new Handler(), new ContactListActivity$1(this));
    }

    @Override
    protected void onDestroy() {
        // The flag is set before anything is torn down, so any code that checks it from here on
        // sees the activity as destroyed.
        mDestroyed = true;
        mGlobalSettings.close();
        // Passing null unregisters the filter view's connection listener and closes its contact
        // cursor.
        mFilterView.setConnection(null);
        super.onDestroy();
    }

    /** Forgets the account's last connection state, before a new connection is made. */
    void clearConnectionStatus() {
        ContentValues values = new ContentValues();
        values.put(Imps.Account.CONNECTION_STATUS, ImConnection.DISCONNECTED);
        values.putNull(Imps.Account.CONNECTION_ERROR);
        // The update targets only this account's row by id, with no selection; the error column is
        // set to NULL rather than to an empty string.
        getContentResolver().update(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, mAccountId), values, null, null);
    }

    @Override
    public void startChat(Cursor c) {
        try {
            // The row's username column gives the address the session is created for; a
            // RemoteException is only logged, so the user sees no error.
            mConn.getChatSessionManager().createChatSession(c.getString(ContactListTreeAdapter.COLUMN_USERNAME));
        } catch (RemoteException e) {
            Log.e("GB.ImApp", "the chat cannot be started", e);
        }
    }

    @Override
    public void showProfile(Cursor c) {
        // Column 0 of ContactListTreeAdapter.PROJECTION is the contact _ID, so the profile opens
        // that Imps.Contacts row.
        startActivity(new Intent(this, ContactPresenceActivity.class)
                .setData(ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, c.getLong(0))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_ADD_CONTACT, 0, R.string.add_contact);
        menu.add(0, MENU_BLOCKED_CONTACTS, 0, R.string.blocked_contacts);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item id other than MENU_ADD_CONTACT opens the blocked list, and both screens receive
        // the same account id extra.
        Class<?> screen = item.getItemId() == MENU_ADD_CONTACT ? AddContactActivity.class : BlockedContactsActivity.class;
        startActivity(new Intent(this, screen).putExtra(EXTRA_ACCOUNT_ID, mAccountId));
        return true;
    }
}
