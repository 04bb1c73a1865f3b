/*
 * Loads one contact's row from the intent's Uri once in onCreate. It fills the name, address and
 * status views and keeps the address and provider id for later. The verify button opens a question
 * dialog. initSmp, also reachable through access$500, gets the provider's connection from ImApp,
 * creates a chat session for the kept address and starts SMP in it.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;

/**
 * A contact's profile (the Imps.Contacts row of the Uri): name, address and presence, and the
 * verification of the contact's OTR key with a question and its answer (SMP).
 */
public class ContactPresenceActivity extends Activity {
    private long mProviderId;
    private String mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_presence_activity);
        // The indexes below follow this projection: 0 nickname, 1 username, 2 presence, 3 custom
        // status, 4 provider.
        Cursor cursor = getContentResolver().query(getIntent().getData(), new String[] { Imps.Contacts.NICKNAME,
            Imps.Contacts.USERNAME, Imps.Contacts.PRESENCE_STATUS, Imps.Contacts.PRESENCE_CUSTOM_STATUS,
            Imps.Contacts.PROVIDER }, null, null, null);
        // If the Uri matches no row, the views keep their layout text, mAddress stays null and
        // mProviderId stays 0.
        if (cursor.moveToFirst()) {
            ((TextView) findViewById(R.id.contact_name)).setText(cursor.getString(0));
            ((TextView) findViewById(R.id.contact_address)).setText(cursor.getString(1));
            int status = cursor.getInt(2);
            // A custom status, when present, is appended after a separator; for example, away with
            // "at lunch" shows the away text, then " · at lunch".
            String customStatus = cursor.getString(3);
            ((TextView) findViewById(R.id.contact_status)).setText(getString(status == Presence.OFFLINE
                    ? R.string.presence_offline : status == Presence.AVAILABLE ? R.string.presence_available
                    : R.string.presence_away) + (customStatus == null ? "" : " · " + customStatus));
            mAddress = cursor.getString(1);
            mProviderId = cursor.getLong(4);
        }
        // The needed values are copied into fields before the close, so nothing reads the cursor
        // afterwards.
        cursor.close();
        findViewById(R.id.btn_verify).setOnClickListener(v -> showVerifyDialog());
    }

    /** Asks for a question and its answer; OK (ContactPresenceActivity$9) starts SMP with them. */
    private void showVerifyDialog() {
        View view = getLayoutInflater().inflate(R.layout.smp_question, null);
        new AlertDialog.Builder(this).setTitle(R.string.smp_verify).setView(view)
                .setPositiveButton(android.R.string.ok, new ContactPresenceActivity$9(this, view))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void initSmp(String question, String answer) {
        IImConnection conn = ((ImApp) getApplication()).getConnection(mProviderId);
        try {
            // The session is created for mAddress on the connection of mProviderId, and SMP starts
            // in it with the given question and answer.
            conn.getChatSessionManager().createChatSession(mAddress).initSmp(question, answer);
        } catch (RemoteException e) {
            // A service failure is shown as an alert carrying the exception's message.
            new SimpleAlertHandler(this).showServiceErrorAlert(e.getLocalizedMessage());
        }
    }

    static void access$500(ContactPresenceActivity activity, String question, String answer) {
        activity.initSmp(question, answer);
    }
}
