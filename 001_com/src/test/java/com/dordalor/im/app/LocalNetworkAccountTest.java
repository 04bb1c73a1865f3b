package com.dordalor.im.app;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user adds a local-network account (the add-account list's entry 3) and signs it in and out. */
@RunWith(RobolectricTestRunner.class)
public class LocalNetworkAccountTest {
    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void localNetworkAccountSignsInAndOutFromTheRow() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        ListView list = (ListView) accounts.findViewById(R.id.account_list);
        AppHost.addAccount(accounts, 3, "carol", "password", "");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        String[] states = accounts.getResources().getStringArray(R.array.connection_states);

        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        AppHost.waitFor(() -> status(accounts).equals(states[2]));
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        AppHost.next(accounts);
        AppHost.waitFor(() -> status(accounts).equals(states[0]));
    }

    private static String status(AccountListActivity accounts) {
        return ((TextView) AppHost.accountRow(accounts, 0).findViewById(R.id.account_status)).getText().toString();
    }
}
