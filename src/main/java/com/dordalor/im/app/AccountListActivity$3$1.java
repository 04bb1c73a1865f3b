/*
 * Runs as its own thread. It reads the user name stored on the activity and asks GTalkOAuth2 for
 * that user's token. It then posts 0 (no token) or 1 (token found) to the activity's handler, and
 * adds the account only when there is a token.
 */
package com.dordalor.im.app;

import com.dordalor.im.plugin.xmpp.auth.GTalkOAuth2;

/** Fetches the OAuth token of the chosen device account and adds it as an account. */
public class AccountListActivity$3$1 extends Thread {
    final AccountListActivity$3 this$1;

    public AccountListActivity$3$1(AccountListActivity$3 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        AccountListActivity activity = this$1.this$0;
        String user = AccountListActivity.access$200(activity);
        String token = GTalkOAuth2.getGoogleAuthToken(activity, user);
        // The message is posted before the account row is inserted, so the handler runs whether or
        // not an insert follows.
        activity.mHandler.sendEmptyMessage(token == null ? 0 : 1);
        if (token != null) {
            AccountListActivity.access$300(activity, user, token);
        }
    }
}
