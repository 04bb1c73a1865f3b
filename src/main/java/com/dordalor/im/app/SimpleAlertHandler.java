/*
 * Posts alert dialogs to this handler's looper and drops any whose activity is already finishing.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

/** Shows alerts for a screen, on its thread, whatever thread asks. */
public class SimpleAlertHandler extends Handler {
    private final Activity mActivity;

    /**
     * The implicit Handler() binds to the creating thread's looper, so this must be built on the
     * activity's UI thread.
     */
    public SimpleAlertHandler(Activity activity) {
        mActivity = activity;
    }

    public void showAlert(int titleId, CharSequence message) {
        post(() -> {
            // The check runs when the post executes, so an alert queued before the activity began
            // finishing is still dropped.
            if (!mActivity.isFinishing()) {
                new AlertDialog.Builder(mActivity).setTitle(titleId).setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }

    public void showServiceErrorAlert(String message) {
        showAlert(R.string.error_title, mActivity.getString(R.string.service_error, message));
    }
}
