/*
 * Handles a click by passing a Runnable that invites buddies on the owning add-contact activity to
 * the app's callWhenServiceConnected, together with the activity's handler.
 */
package com.dordalor.im.app;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
    private final AddContactActivity activity;

    InviteClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The invite needs the service, so the call is routed through the app instead of being run
        // directly here.
        activity.mApp.callWhenServiceConnected(activity.mHandler,
                new Runnable() {
                    @Override
                    public void run() {
                        activity.inviteBuddies();
                    }
                });
    }

}
