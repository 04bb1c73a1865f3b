/*
 * Dialog click handler that asks the connection's contact list manager to unblock the user named
 * in the given action. A remote failure is shown through the action's activity handler.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.os.RemoteException;

import com.dordalor.im.IImConnection;

/**
 * Dialog click listener that unblocks the contact of an UnblockAction.
 */
class UnblockClickListener implements DialogInterface.OnClickListener {
    private final BlockedContactsActivity.UnblockAction action;

    private final IImConnection conn;

    UnblockClickListener(BlockedContactsActivity.UnblockAction action, IImConnection conn) {
        this.action = action;
        this.conn = conn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button wired to this listener unblocks.
        try {
            // Unblock current contact.
            conn.getContactListManager().unBlockContact(action.mUserName);
        } catch (RemoteException e) {
            // A failed service call is reported as an alert instead of leaving the dialog callback
            // as an exception.
            action.activity.mHandler.showServiceErrorAlert(e.getMessage());
        }
    }
}
