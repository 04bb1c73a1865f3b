/*
 * Shows a form for user name, password and server, and saves it into the Imps provider. onCreate
 * fills the fields in one of two ways: from the account row named by the intent's data Uri, or,
 * when there is no Uri, from the intent's extras, which may also lock the password field. save()
 * writes the fields back. With a Uri it updates that same row; otherwise it inserts a new provider
 * row and then an account row that points at it. mAccountUri decides between the edit path and the
 * create path in both methods.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.dordalor.im.plugin.ImPlugin;
import com.dordalor.im.plugin.xmpp.XmppImPlugin;
import com.dordalor.im.provider.Imps;

/** The account form: user name, password and server, for a new account or the one of the Uri. */
public class AccountActivity extends Activity {
    private static final int BRANDING_KEY = 318;
    /**
     * These extra keys are shared with AccountListActivity.showSetupAccountForm, which puts each
     * of them on the intent it starts.
     */
    static final String EXTRA_PROVIDER = "provider";
    static final String EXTRA_USERNAME = "username";
    static final String EXTRA_PASSWORD = "password";
    static final String EXTRA_NO_PASSWORD = "noPassword";

    private EditText mUserName;
    private EditText mPassword;
    private EditText mServer;
    /**
     * Null means a new account is being created. It is set once in onCreate and read by save() to
     * choose between update and insert.
     */
    private Uri mAccountUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        // the plug-in's branding: its resource map names the string for key 318
        ImPlugin plugin = new XmppImPlugin();
        Integer brand = plugin.getResourceMap().get(BRANDING_KEY);
        // The title is only changed when the map has an entry; otherwise the layout's default
        // title stays.
        if (brand != null) {
            setTitle(brand);
        }
        mUserName = (EditText) findViewById(R.id.edit_username);
        mPassword = (EditText) findViewById(R.id.edit_password);
        mServer = (EditText) findViewById(R.id.edit_server);
        mAccountUri = getIntent().getData();
        if (mAccountUri != null) {
            // The projection order fixes the column indexes 0, 1 and 2 that are read just below.
            Cursor cursor = getContentResolver().query(mAccountUri,
                    new String[] { Imps.Account.USERNAME, Imps.Account.PASSWORD, Imps.Account.SERVER }, null, null, null);
            // An empty result leaves the fields blank, but mAccountUri stays set, so save() still
            // takes the update path for that Uri.
            if (cursor.moveToFirst()) {
                mUserName.setText(cursor.getString(0));
                mPassword.setText(cursor.getString(1));
                mServer.setText(cursor.getString(2));
            }
            cursor.close();
        } else {
            mUserName.setText(getIntent().getStringExtra(EXTRA_USERNAME));
            mPassword.setText(getIntent().getStringExtra(EXTRA_PASSWORD));
            // This only disables the field; whatever text it holds is still saved by save().
            if (getIntent().getBooleanExtra(EXTRA_NO_PASSWORD, false)) {
                mPassword.setEnabled(false);
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Only the user name is checked. A name made only of spaces trims to empty, shows an error
        // on the field and stops the save.
        String userName = mUserName.getText().toString().trim();
        if (userName.isEmpty()) {
            mUserName.setError(getString(R.string.error_empty_username));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Imps.Account.USERNAME, userName);
        // The password is stored untrimmed, unlike the user name and the server.
        values.put(Imps.Account.PASSWORD, mPassword.getText().toString());
        values.put(Imps.Account.SERVER, mServer.getText().toString().trim());
        if (mAccountUri != null) {
            getContentResolver().update(mAccountUri, values, null, null);
        } else {
            ContentValues provider = new ContentValues();
            provider.put(Imps.Provider.NAME, getIntent().getStringExtra(EXTRA_PROVIDER));
            provider.put(Imps.Provider.CATEGORY, Imps.IMPS_CATEGORY);
            Uri providerUri = getContentResolver().insert(Imps.Provider.CONTENT_URI, provider);
            // The new provider's id is parsed from the last path segment of the returned Uri; for
            // example, a Uri ending in 7 links the account to provider 7.
            values.put(Imps.Account.PROVIDER, Long.parseLong(providerUri.getLastPathSegment()));
            getContentResolver().insert(Imps.Account.CONTENT_URI, values);
        }
        // Closes the form after either path without setting a result.
        finish();
    }
}
