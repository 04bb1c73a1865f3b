/*
 * Checks that an account already on the device can be added to the app. The test registers a
 * device account of the type GTalkOAuth2 expects, with an auth token, in Robolectric's
 * AccountManager. It then opens the account list, picks that account through the menu and the
 * chooser dialog, and checks the new row. The stored password must be the token, and the server
 * must be set.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.im.plugin.xmpp.auth.GTalkOAuth2;
import com.dordalor.im.provider.Imps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceAccountTest {
    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void addsTheChosenDeviceAccountWithItsToken() throws Exception {
        Account device = new Account("carol@gmail.com", GTalkOAuth2.TYPE_GOOGLE);
        shadowOf(AccountManager.get(AppHost.app())).addAccount(device);
        AccountManager.get(AppHost.app()).setAuthToken(device, GTalkOAuth2.SCOPE_GTALK, "token-123");
        AccountListActivity accounts = AppHost.openAccounts();

        // Menu item 1 and the dialog's second item lead to the device account chooser, as the
        // chooser checks below show.
        shadowOf(accounts).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("carol@gmail.com", chooser.getListView().getAdapter().getItem(0));
        shadowOf(chooser).clickOnItem(0);

        ListView list = (ListView) accounts.findViewById(R.id.account_list);
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        TextView name = AppHost.accountRow(accounts, 0).findViewById(R.id.account_name);
        assertEquals("carol@gmail.com", name.getText().toString());
        Cursor cursor = accounts.getContentResolver().query(Imps.Account.CONTENT_URI,
                new String[] { Imps.Account.PASSWORD, Imps.Account.SERVER }, null, null, null);
        assertTrue(cursor.moveToFirst());
        // The device token is stored in the account's PASSWORD column.
        assertEquals("token-123", cursor.getString(0));
        assertEquals("talk.google.com", cursor.getString(1));
        cursor.close();
        // The handler callback from authentication must also be logged under the GB.ImApp tag.
        assertTrue(ShadowLog.getLogsForTag("GB.ImApp").stream()
                .anyMatch(log -> log.msg.equals("Got handler callback from auth: 1")));
    }
}
