/*
 * Robolectric tests that drive the accounts screen the way a user does, against a local prosody
 * server. The server starts once for the class. Before each test, AppHost.openAccounts registers
 * fresh services, creates a passphrase and reaches the accounts list. After each test the IM
 * service is ended, so its connections do not reach the next test. Waits go through
 * AppHost.waitFor, which runs the main looper until the screen shows the expected state.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.content.ContentValues;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;
import com.dordalor.im.service.RemoteImService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountListActivityTest {
    private AccountListActivity accounts;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class; a nonzero exit from the start script fails the whole class.
        AppHost.startXmppServer();
    }

    @Before
    public void unlock() throws Exception {
        accounts = AppHost.openAccounts();
        list = (ListView) accounts.findViewById(R.id.account_list);
    }

    /**
     * Always reads row 0; the tests that use it hold a single account.
     */
    private String rowText(int id) {
        return ((TextView) AppHost.accountRow(accounts, 0).findViewById(id)).getText().toString();
    }

    /**
     * Expects at least one account row; the id comes from the provider, not from the list.
     */
    private long firstAccountId() {
        Cursor cursor = accounts.getContentResolver().query(Imps.Account.CONTENT_URI,
                new String[] { Imps.Account._ID }, null, null, null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void listFollowsAddedAndDeletedAccounts() throws Exception {
        // The list gets its adapter only once the accounts have loaded, so the test waits before
        // reading it.
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.account_list_empty).getVisibility());
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "127.0.0.1");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("alice@localhost", rowText(R.id.account_name));

        // Deleting through the provider rather than the screen checks that the list follows
        // content changes.
        accounts.getContentResolver().delete(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, firstAccountId()), null, null);
        AppHost.waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void formRefusesAnEmptyUserName() throws Exception {
        // The second argument is the position clicked in the add-account dialog.
        Activity form = AppHost.addAccount(accounts, 2, "", "secret", "");
        // A refused form stays open, shows the error on the user name field and stores no row.
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.error_empty_username),
                ((EditText) form.findViewById(R.id.edit_username)).getError().toString());
        Cursor cursor = accounts.getContentResolver().query(Imps.Account.CONTENT_URI, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void editOpensTheFormWithTheStoredValues() throws Exception {
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        // The edit button starts the account form, which next resolves and runs.
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_edit).performClick();
        Activity form = AppHost.next(accounts);
        EditText user = form.findViewById(R.id.edit_username);
        assertEquals("alice@localhost", user.getText().toString());
        ((EditText) form.findViewById(R.id.edit_server)).setText("127.0.0.1");
        // The stored server is then read back from the first account row.
        form.findViewById(R.id.btn_save).performClick();

        Cursor cursor = accounts.getContentResolver().query(Imps.Account.CONTENT_URI,
                new String[] { Imps.Account.SERVER }, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("127.0.0.1", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void signsInAndOutFromTheRow() throws Exception {
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "127.0.0.1");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        // The status texts are indexed by the ImConnection state constants.
        String[] states = accounts.getResources().getStringArray(R.array.connection_states);
        AppHost.waitFor(() -> rowText(R.id.account_status).equals(states[ImConnection.LOGGED_IN]));
        assertTrue(((Checkable) AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin)).isChecked());

        // A second click signs out; it starts an activity, which next runs, and then the row must
        // show DISCONNECTED.
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        AppHost.next(accounts);
        AppHost.waitFor(() -> rowText(R.id.account_status).equals(states[ImConnection.DISCONNECTED]));
    }

    @Test
    public void wrongPasswordShowsTheErrorOnTheRow() throws Exception {
        // With the password "wrong" the server refuses bob, so the row shows the login error and
        // the switch stays off.
        AppHost.addAccount(accounts, 2, "bob@localhost", "wrong", "127.0.0.1");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin).performClick();
        AppHost.waitFor(() -> rowText(R.id.account_status).equals(accounts.getString(R.string.error_login_failed)));
        assertFalse(((Checkable) AppHost.accountRow(accounts, 0).findViewById(R.id.account_signin)).isChecked());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenTheSettingIsOn() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // commit rather than apply, so the receiver reads the setting at once.
        PreferenceManager.getDefaultSharedPreferences(AppHost.app()).edit().putBoolean(SettingActivity.PREF_START_ON_BOOT, false).commit();
        // Earlier starts are cleared so the next check sees only what the receiver starts.
        shadowOf(AppHost.app()).clearStartedServices();
        new BootCompletedListener().onReceive(AppHost.app(), boot);
        // With the setting off, the receiver starts no service.
        assertNull(shadowOf(AppHost.app()).getNextStartedService());

        PreferenceManager.getDefaultSharedPreferences(AppHost.app()).edit().putBoolean(SettingActivity.PREF_START_ON_BOOT, true).commit();
        new BootCompletedListener().onReceive(AppHost.app(), boot);
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(RemoteImService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(BootCompletedListener.BOOTFLAG, false));
        // Something must have been recorded in the "trail" preferences, which Debug.recordTrail
        // writes to.
        assertFalse(AppHost.app().getSharedPreferences("trail", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void bootSignsInTheAccountsThatSignInAutomatically() throws Exception {
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "127.0.0.1");
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        ContentValues values = new ContentValues();
        values.put(Imps.Account.KEEP_SIGNED_IN, 1);
        // KEEP_SIGNED_IN is set through the provider, since the form is not used for it here.
        accounts.getContentResolver().update(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, firstAccountId()), values, null, null);

        shadowOf(AppHost.app()).clearStartedServices();
        new BootCompletedListener().onReceive(AppHost.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric only records a started service, so the intent is handed to the registered IM
        // service by hand.
        AppHost.deliverStartedService();
        String[] states = accounts.getResources().getStringArray(R.array.connection_states);
        AppHost.waitFor(() -> rowText(R.id.account_status).equals(states[ImConnection.LOGGED_IN]));
    }
}
