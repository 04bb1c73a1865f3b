/*
 * Fetches an OAuth2 token for the Google Talk scope of a device account through AccountManager,
 * blocking the calling thread until it comes back and turning every failure into null.
 */
package com.dordalor.im.plugin.xmpp.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Gets the OAuth2 token for Google Talk of a Google account on the device. */
public class GTalkOAuth2 {
    public static final String TYPE_GOOGLE = "com.google";
    public static final String SCOPE_GTALK = "oauth2:https://www.googleapis.com/auth/googletalk";

    /** Blocks until the token is there; call it off the main thread. Returns null on failure. */
    public static String getGoogleAuthToken(Context context, String accountName) {
        // Passing true for notifyAuthFailure lets AccountManager post a notification, rather than
        // prompt, when the user still has to grant access.
        AccountManagerFuture<Bundle> future = AccountManager.get(context).getAuthToken(
                new Account(accountName, TYPE_GOOGLE), SCOPE_GTALK, null, true, new GTalkOAuth2$1(), null);
        try {
            // getResult blocks and throws on cancellation, I/O or authenticator errors, all caught
            // below; a bundle without the token key gives null as well.
            return future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
        } catch (Exception e) {
            Log.e("GB.GTalkOAuth2", "no token for " + accountName, e);
            return null;
        }
    }
}
