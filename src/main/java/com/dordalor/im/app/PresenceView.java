/*
 * Shows the account's user name with its connection state. setConnection looks the name up once in
 * the account table, and refreshLogginInStatus reads the live state and writes both into the text.
 */
package com.dordalor.im.app;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;

/** The own account's name and whether it is signed in, signing in or out. */
public class PresenceView extends TextView {
    private IImConnection mConn;
    private String mUser = "";

    public PresenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setConnection(IImConnection conn) {
        mConn = conn;
        // A null connection keeps the last user name, and refreshLogginInStatus then shows the
        // disconnected state.
        if (conn == null) {
            return;
        }
        try {
            Cursor cursor = getContext().getContentResolver().query(Imps.Account.CONTENT_URI,
                    new String[] { Imps.Account.USERNAME }, Imps.Account._ID + "=?",
                    new String[] { String.valueOf(conn.getAccountId()) }, null);
            // An account id with no row leaves the name empty.
            mUser = cursor.moveToFirst() ? cursor.getString(0) : "";
            cursor.close();
        } catch (RemoteException e) {
            mUser = "";
        }
    }

    public void refreshLogginInStatus() {
        int state = ImConnection.DISCONNECTED;
        try {
            if (mConn != null) {
                state = mConn.getState();
            }
        } catch (RemoteException e) {
            // the service is gone: shown as signed out
        }
        // The state is used as an index into connection_states, so that array needs an entry for
        // every state a connection reports, DISCONNECTED included.
        setText(mUser + " · " + getResources().getStringArray(R.array.connection_states)[state]);
    }
}
