/*
 * Lists the configured accounts from a loader over Imps.Provider.CONTENT_URI_WITH_ACCOUNT, with
 * one ProviderListItem per row. Adding starts from a dialog of account types whose clicks go to
 * AccountListActivity$1. The other path for adding is a dialog of device Google accounts, whose
 * clicks go to AccountListActivity$3. access$202 stores the chosen name in mNewUser, and
 * AccountListActivity$3$1 reads it back through access$200, fetches a token and calls
 * addDeviceAccount through access$300. Signing in goes through SignInHelper, and signing out opens
 * SignoutActivity with the account's Uri.
 */
package com.dordalor.im.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dordalor.im.plugin.xmpp.auth.GTalkOAuth2;
import com.dordalor.im.provider.Imps;

/** The accounts screen: the configured accounts, live, with add, edit and sign in and out. */
public class AccountListActivity extends SherlockFragmentActivity implements ProviderListItem.SignInManager {
    private static final int MENU_ADD_ACCOUNT = 1;
    private static final String GOOGLE_TALK_SERVER = "talk.google.com";
    /**
     * Columns for the account list query, exposed through access$500; their order is the column
     * order of the resulting cursor.
     */
    private static final String[] PROVIDER_PROJECTION = {
        Imps.Provider._ID, Imps.Provider.NAME, Imps.Provider.FULLNAME, Imps.Provider.CATEGORY,
        Imps.Provider.ACTIVE_ACCOUNT_ID, Imps.Provider.ACTIVE_ACCOUNT_USERNAME, Imps.Provider.ACTIVE_ACCOUNT_PW,
        Imps.Provider.ACTIVE_ACCOUNT_KEEP_SIGNED_IN, Imps.Provider.ACCOUNT_CONNECTION_STATUS,
        Imps.Provider.ACCOUNT_CONNECTION_ERROR,
    };

    /**
     * Holds whichever array the last dialog showed (account types or device account names), so a
     * clicked index only makes sense against the dialog that set it.
     */
    private String[] mAccountList;
    /**
     * The device account chosen for adding. It is written by access$202 and read on the worker
     * thread of AccountListActivity$3$1.
     */
    private String mNewUser;
    private AccountAdapter mAdapter;
    /**
     * Package-private so that AccountListActivity$3$1 can post its 0 or 1 result to it.
     */
    Handler mHandler = new AccountListActivity$2(this);
    private SignInHelper mSignInHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_list_activity);
        ListView list = (ListView) findViewById(R.id.account_list);
        list.setEmptyView(findViewById(R.id.account_list_empty));
        mAdapter = new AccountAdapter(this);
        list.setAdapter(mAdapter);
        mSignInHelper = new SignInHelper(this, null);
        ((ImApp) getApplication()).startImServiceIfNeed(false);
        // Loader id 0. The adapter starts with no cursor, and access$600 hands it to code outside
        // this class.
        getSupportLoaderManager().initLoader(0, null, new AccountListActivity$4(this, Imps.Provider.CONTENT_URI_WITH_ACCOUNT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_ADD_ACCOUNT, 0, R.string.add_account).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ADD_ACCOUNT) {
            showAddAccountDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAddAccountDialog() {
        // Both dialogs reuse mAccountList, so each click listener sees the array its own dialog
        // put there.
        mAccountList = getResources().getStringArray(R.array.account_types);
        new AlertDialog.Builder(this).setTitle(R.string.add_account)
                .setItems(mAccountList, new AccountListActivity$1(this)).show();
    }

    /** Opens the account form for a new account of that type, with the given name and password. */
    public void showSetupAccountForm(String providerType, String username, String password, boolean createAccount,
            String providerName, boolean noPassword) {
        // No data Uri is set, so AccountActivity takes its create path and reads these four
        // extras.
        Intent intent = new Intent(this, AccountActivity.class);
        intent.putExtra(AccountActivity.EXTRA_PROVIDER, providerName);
        intent.putExtra(AccountActivity.EXTRA_USERNAME, username);
        intent.putExtra(AccountActivity.EXTRA_PASSWORD, password);
        intent.putExtra(AccountActivity.EXTRA_NO_PASSWORD, noPassword);
        startActivity(intent);
    }

    /** Lists the device's Google accounts to choose one from. */
    private void showExistingAccountListDialog() {
        // Only accounts of type GTalkOAuth2.TYPE_GOOGLE are listed; with none, the dialog shows an
        // empty list.
        Account[] accounts = AccountManager.get(this).getAccountsByType(GTalkOAuth2.TYPE_GOOGLE);
        mAccountList = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            mAccountList[i] = accounts[i].name;
        }
        new AlertDialog.Builder(this).setTitle(R.string.choose_account)
                .setItems(mAccountList, new AccountListActivity$3(this)).show();
    }

    /** Adds a device account, with its token as the credential and the type's server. */
    private void addDeviceAccount(String user, String token) {
        ContentValues provider = new ContentValues();
        // The provider name is the second entry of the account_types array, the same array that
        // the add dialog lists.
        provider.put(Imps.Provider.NAME, getResources().getStringArray(R.array.account_types)[1]);
        provider.put(Imps.Provider.CATEGORY, Imps.IMPS_CATEGORY);
        Uri providerUri = getContentResolver().insert(Imps.Provider.CONTENT_URI, provider);
        ContentValues account = new ContentValues();
        // ContentUris.parseId reads the trailing id of the inserted provider Uri (for example, 5
        // from one ending in /5), which links the account row to that provider.
        account.put(Imps.Account.PROVIDER, ContentUris.parseId(providerUri));
        account.put(Imps.Account.USERNAME, user);
        account.put(Imps.Account.PASSWORD, token);
        account.put(Imps.Account.SERVER, GOOGLE_TALK_SERVER);
        getContentResolver().insert(Imps.Account.CONTENT_URI, account);
    }

    @Override
    public void signIn(long accountId) {
        // SignInHelper does the work; each row item gets this activity as its SignInManager in
        // newView.
        mSignInHelper.signIn(accountId);
    }

    @Override
    public void signOut(long accountId) {
        // SignoutActivity receives the account row's Uri; for example, account 3 gives
        // Imps.Account.CONTENT_URI with 3 appended.
        startActivity(new Intent(this, SignoutActivity.class)
                .setData(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, accountId)));
    }

    /**
     * Each of the access$ methods below reads, writes or calls exactly one private member of this
     * activity.
     */
    static void access$000(AccountListActivity activity) {
        activity.showExistingAccountListDialog();
    }

    static String[] access$100(AccountListActivity activity) {
        return activity.mAccountList;
    }

    /**
     * Stores the user and returns the same value.
     */
    static String access$202(AccountListActivity activity, String user) {
        activity.mNewUser = user;
        return user;
    }

    static String access$200(AccountListActivity activity) {
        return activity.mNewUser;
    }

    static void access$300(AccountListActivity activity, String user, String token) {
        activity.addDeviceAccount(user, token);
    }

    static String[] access$500() {
        return PROVIDER_PROJECTION;
    }

    static CursorAdapter access$600(AccountListActivity activity) {
        return activity.mAdapter;
    }

    /** Makes a ProviderListItem for each account row. */
    private static class AccountAdapter extends CursorAdapter {
        /**
         * Used to inflate rows and passed to each item as both its context and its sign-in
         * manager.
         */
        private final AccountListActivity mActivity;

        AccountAdapter(AccountListActivity activity) {
            // Starts with no cursor, and flags 0 give neither automatic requery nor a content
            // observer, so the data must be supplied from outside the adapter.
            super(activity, null, 0);
            mActivity = activity;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            ProviderListItem item = (ProviderListItem) mActivity.getLayoutInflater()
                    .inflate(R.layout.account_row, parent, false);
            // init runs once per inflated view; bindView then rebinds that view for each row it is
            // reused for.
            item.init(mActivity, mActivity);
            return item;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ((ProviderListItem) view).bind(cursor);
        }
    }
}
