/*
 * Lets the user type an address that InviteTextWatcher watches; InviteClickListener handles the
 * invite button, which starts disabled. inviteBuddies trims the address and asks the contact list
 * manager of the account's provider connection to add it. A nonzero error code shows an alert and
 * keeps the screen open. Zero returns RESULT_OK with the address.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;

import com.dordalor.im.IImConnection;
import com.dordalor.im.provider.Imps;

/** Sends a contact request to the address typed, from the account of the extra "accountId"; the result carries the address. */
public class AddContactActivity extends Activity {
    /** The result's extra: the address the request went to. */
    static final String EXTRA_ADDRESS = "address";

    ImApp mApp;
    SimpleAlertHandler mHandler;
    View mInviteButton;
    private EditText mAddress;
    private long mAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contact_activity);
        mApp = (ImApp) getApplication();
        mHandler = new SimpleAlertHandler(this);
        // Defaults to -1 when the extra is missing, and that -1 is then passed to the provider
        // lookup.
        mAccountId = getIntent().getLongExtra(ContactListActivity.EXTRA_ACCOUNT_ID, -1);
        mAddress = (EditText) findViewById(R.id.email);
        mInviteButton = findViewById(R.id.invite);
        mInviteButton.setEnabled(false);
        mAddress.addTextChangedListener(new InviteTextWatcher(this));
        mInviteButton.setOnClickListener(new InviteClickListener(this));
        mApp.startImServiceIfNeed(false);
    }

    void inviteBuddies() {
        String address = mAddress.getText().toString().trim();
        try {
            // The account id is resolved to its provider id, and the provider id to its live
            // connection.
            IImConnection conn = mApp.getConnection(Imps.Account.getProviderId(getContentResolver(), mAccountId));
            int errorCode = conn.getContactListManager().addContact(address);
            // 0 means the contact was added. Any other code becomes an alert text from
            // ErrorResUtils, which also receives the address.
            if (errorCode != 0) {
                mHandler.showAlert(R.string.error_title, ErrorResUtils.getErrorRes(getResources(), errorCode, address));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ADDRESS, address));
            finish();
        } catch (RemoteException e) {
            mHandler.showServiceErrorAlert(e.getLocalizedMessage());
        }
    }
}
