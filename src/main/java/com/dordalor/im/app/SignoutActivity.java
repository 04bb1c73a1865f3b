/*
 * Signs out the account whose id ends the intent's data Uri. onCreate looks up the provider,
 * starts the IM service if needed and queues SignoutActivity$1 for when the service is bound;
 * access$000 gives that callback signOut. The activity finishes after the attempt, or at once when
 * there is no Uri.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.dordalor.im.IImConnection;
import com.dordalor.im.provider.Imps;

/** Signs out the account whose Uri it is started with, then finishes. */
public class SignoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return;
        }
        // parseId reads the last path segment, so a Uri ending in /7 gives 7.
        long accountId = ContentUris.parseId(data);
        long providerId = Imps.Account.getProviderId(getContentResolver(), accountId);
        ImApp app = (ImApp) getApplication();
        app.startImServiceIfNeed(false);
        app.callWhenServiceConnected(new Handler(), new SignoutActivity$1(this, providerId, accountId));
    }

    private void signOut(long providerId, long accountId) {
        try {
            IImConnection conn = ((ImApp) getApplication()).getConnection(providerId);
            // With no connection for the provider there is nothing to sign out, and the activity
            // still finishes.
            if (conn != null) {
                conn.logout();
            }
        } catch (RemoteException e) {
            Log.e("GB.ImApp", "sign out of account " + accountId + " failed", e);
        }
        finish();
    }

    static void access$000(SignoutActivity activity, long providerId, long accountId) {
        activity.signOut(providerId, accountId);
    }
}
