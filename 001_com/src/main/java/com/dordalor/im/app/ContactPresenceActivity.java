package com.dordalor.im.app;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;

/** A contact's profile (the Imps.Contacts row of the Uri): name, address and presence. */
public class ContactPresenceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_presence_activity);
        Cursor cursor = getContentResolver().query(getIntent().getData(), new String[] { Imps.Contacts.NICKNAME,
            Imps.Contacts.USERNAME, Imps.Contacts.PRESENCE_STATUS, Imps.Contacts.PRESENCE_CUSTOM_STATUS }, null, null, null);
        if (cursor.moveToFirst()) {
            ((TextView) findViewById(R.id.contact_name)).setText(cursor.getString(0));
            ((TextView) findViewById(R.id.contact_address)).setText(cursor.getString(1));
            int status = cursor.getInt(2);
            String text = cursor.getString(3);
            ((TextView) findViewById(R.id.contact_status)).setText(getString(status == Presence.OFFLINE
                    ? R.string.presence_offline : status == Presence.AVAILABLE ? R.string.presence_available
                    : R.string.presence_away) + (text == null ? "" : " · " + text));
        }
        cursor.close();
    }
}
