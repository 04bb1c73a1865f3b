/*
 * Test helpers that stand in for the system and the user in Robolectric. registerServices creates
 * the app's services and wires bindService to them, and launch and next start activities the way
 * the system resolves intents. openAccounts, addAccount and signIn walk the screens. Other helpers
 * read the content provider and the live connections, drive a local prosody, and let waitFor run
 * the main looper until a condition holds. sImService is shared across calls: registerServices
 * sets it, deliverStartedService uses it and stopServices ends it, so registerServices must run
 * first in each test.
 */
package com.dordalor.im.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dordalor.im.IContactListManager;
import com.dordalor.im.IImConnection;
import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.provider.Imps;
import com.dordalor.im.provider.ImpsProvider;
import com.dordalor.im.service.RemoteImService;

import info.briletia.cacheword.CacheWordService;

import java.time.Duration;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The host's part: binds the app's services as the system would, and starts its launcher. */
public final class AppHost {
    /**
     * The IM service of the current test; null between tests.
     */
    private static RemoteImService sImService;

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers each of the app's bound services so that bindService reaches a created service. */
    public static void registerServices() {
        // a device has background data on, as every Android since 4.0
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
        // A fresh CacheWordService for each test, so no secrets carry over from the previous one.
        register(CacheWordService.class);
        // Ends the previous test's IM service, if one is left, before its replacement is made.
        stopServices();
        // a new process has a provider of its own: one made lazily for a late call of the test
        // before would keep that test's database
        Robolectric.setupContentProvider(ImpsProvider.class, Imps.AUTHORITY);
        // Registered last, after the new provider exists.
        sImService = register(RemoteImService.class);
    }

    /**
     * Ends the IM service, as the app's process ends after a test: its connections sign out and
     * nothing they hear reaches the next test's provider.
     */
    public static void stopServices() {
        if (sImService != null) {
            // Called directly, because the service was built by hand and nothing else ends it.
            sImService.onDestroy();
            sImService = null;
        }
    }

    /** Hands the IM service the intent that the app started it with last, as the system would. */
    public static void deliverStartedService() {
        // getNextStartedService takes the oldest intent the app started that has not yet been
        // taken; startId is 1 and flags are 0.
        sImService.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 1);
    }

    static <T extends Service> T register(Class<T> type) {
        Intent intent = new Intent(app(), type);
        // create runs onCreate, so the service is ready before any bind.
        T service = Robolectric.buildService(type, intent).create().get();
        // bindService for this intent then gets the service's own onBind binder in the same
        // process, which lets CacheWordHandler take its LocalBinder.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app(), type), service.onBind(intent));
        return service;
    }

    /** Starts the activity that the launcher intent names, as the launcher would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and idle then runs the tasks
        // these posted.
        ActivityController<Activity> controller = Robolectric.buildActivity(type, launcher).setup();
        idle();
        return controller;
    }

    /** Starts the local prosody with the test users alice and bob, unless it runs already. */
    public static void startXmppServer() throws Exception {
        // inheritIO shows the script's output in the test log; a nonzero exit fails.
        if (new ProcessBuilder("bash", "prosody/start.sh").inheritIO().start().waitFor() != 0) {
            throw new AssertionError("prosody did not start");
        }
    }

    /** From the start, as a new user: creates the passphrase and comes to the accounts screen. */
    public static AccountListActivity openAccounts() throws Exception {
        registerServices();
        // The launcher activity is expected to be the passphrase screen: it asks for a new
        // passphrase and then its confirmation, each sent with btnCreate.
        Activity lock = launch().get();
        ((EditText) lock.findViewById(R.id.editNewPassphrase)).setText("correct horse");
        lock.findViewById(R.id.btnCreate).performClick();
        ((EditText) lock.findViewById(R.id.editConfirmNewPassphrase)).setText("correct horse");
        lock.findViewById(R.id.btnCreate).performClick();
        idle();
        // The activity the lock screen starts is returned as the accounts screen.
        return next(lock);
    }

    /** Adds an account through the menu, the add-account list and the account form. */
    public static Activity addAccount(AccountListActivity accounts, int type, String user, String password, String server)
            throws Exception {
        // Menu item id 1 opens the list of account types, and type is the position clicked in it.
        shadowOf(accounts).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        Activity form = next(accounts);
        ((EditText) form.findViewById(R.id.edit_username)).setText(user);
        ((EditText) form.findViewById(R.id.edit_password)).setText(password);
        ((EditText) form.findViewById(R.id.edit_server)).setText(server);
        // The form is returned so that a caller can check whether it stayed open and what errors
        // it shows.
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    /** The account row at that position, as the list shows it. */
    public static View accountRow(AccountListActivity accounts, int position) {
        ListView list = (ListView) accounts.findViewById(R.id.account_list);
        // Builds a fresh row from the adapter with no view to reuse, so it is not the view on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the account's row in the accounts list, or -1. */
    public static int accountPosition(AccountListActivity accounts, String user) {
        ListView list = (ListView) accounts.findViewById(R.id.account_list);
        // The adapter is checked on each round, and while there is none the result is -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((TextView) accountRow(accounts, i).findViewById(R.id.account_name)).getText().toString().equals(user)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the account through the screens and signs it in with the row's switch; returns its connection. */
    public static IImConnection signIn(AccountListActivity accounts, String user, String password) throws Exception {
        addAccount(accounts, 0, user, password, "127.0.0.1");
        // The row may appear only after the provider change reaches the list.
        waitFor(() -> accountPosition(accounts, user) >= 0);
        accountRow(accounts, accountPosition(accounts, user)).findViewById(R.id.account_signin).performClick();
        String signedIn = accounts.getResources().getStringArray(R.array.connection_states)[ImConnection.LOGGED_IN];
        try {
            // Waits for both the service's connection state and the row's status text.
            waitFor(() -> connection(user) != null && connection(user).getState() == ImConnection.LOGGED_IN
                    && ((TextView) accountRow(accounts, accountPosition(accounts, user)).findViewById(R.id.account_status))
                    .getText().toString().equals(signedIn));
        } catch (AssertionError e) {
            // On timeout the message lists the row's status, the connection, whether the app is
            // bound, and every account row.
            Cursor cursor = app().getContentResolver().query(Imps.Account.CONTENT_URI, null, null, null, null);
            StringBuilder rows = new StringBuilder();
            while (cursor.moveToNext()) {
                rows.append(android.database.DatabaseUtils.dumpCurrentRowToString(cursor));
            }
            cursor.close();
            throw new AssertionError(user + " not signed in: " + ((TextView) accountRow(accounts, accountPosition(accounts, user))
                    .findViewById(R.id.account_status)).getText() + ", connection " + connection(user) + ", bound "
                    + ((ImApp) app()).serviceConnected() + ", rows " + rows);
        }
        return connection(user);
    }

    /** The service's connection of the account with that user name. */
    public static IImConnection connection(String user) {
        // Finds the account's provider id by user name; the row must exist, since getLong on an
        // empty cursor throws.
        Cursor cursor = app().getContentResolver().query(Imps.Account.CONTENT_URI,
                new String[] { Imps.Account.PROVIDER }, Imps.Account.USERNAME + "=?", new String[] { user }, null);
        cursor.moveToFirst();
        long providerId = cursor.getLong(0);
        cursor.close();
        return ((ImApp) app()).getConnection(providerId);
    }

    /** Makes the two accounts contacts of each other, each approving the other's request, both online. */
    public static void befriend(IImConnection one, IImConnection two) throws Exception {
        // The approvers are registered before the requests are sent, so each side approves the
        // other's request when it arrives.
        ISubscriptionListener oneApproves = approveAll(one);
        ISubscriptionListener twoApproves = approveAll(two);
        String oneAddress = user(one);
        String twoAddress = user(two);
        if (one.getContactListManager().isBlocked(twoAddress)) {
            one.getContactListManager().unBlockContact(twoAddress);
        }
        if (two.getContactListManager().isBlocked(oneAddress)) {
            two.getContactListManager().unBlockContact(oneAddress);
        }
        one.getContactListManager().addContact(twoAddress);
        two.getContactListManager().addContact(oneAddress);
        // Done when each side's provider stores the other as AVAILABLE; the approvers are removed
        // only after that.
        waitFor(() -> presence(one, twoAddress) == Presence.AVAILABLE && presence(two, oneAddress) == Presence.AVAILABLE);
        one.getContactListManager().unregisterSubscriptionListener(oneApproves);
        two.getContactListManager().unregisterSubscriptionListener(twoApproves);
    }

    private static ISubscriptionListener approveAll(IImConnection conn) throws Exception {
        IContactListManager manager = conn.getContactListManager();
        ISubscriptionListener approver = new ISubscriptionListener.Stub() {
            @Override
            public void onSubScriptionRequest(Contact from, long providerId, long accountId) throws RemoteException {
                // Approves the requesting contact by its address.
                manager.approveSubscription(from.getAddress().getAddress());
            }

            @Override
            public void onSubscriptionApproved(Contact contact, long providerId, long accountId) {
            }

            @Override
            public void onSubscriptionDeclined(Contact contact, long providerId, long accountId) {
            }
        };
        manager.registerSubscriptionListener(approver);
        return approver;
    }

    /** The connection's account id, as the provider's selection arguments take it. */
    public static String account(IImConnection conn) throws RemoteException {
        // A string, because selection arguments are strings.
        return String.valueOf(conn.getAccountId());
    }

    /**
     * Reads the account's user name by id; the cursor is closed even when the read throws.
     */
    private static String user(IImConnection conn) throws RemoteException {
        Cursor cursor = app().getContentResolver().query(Imps.Account.CONTENT_URI, new String[] { Imps.Account.USERNAME },
                Imps.Account._ID + "=?", new String[] { account(conn) }, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /** The stored presence of the contact in the connection's account, or -1 when it is not stored. */
    public static int presence(IImConnection conn, String contact) throws RemoteException {
        // Reads the contact's stored status in this account, which is -1 until the contact has a
        // row.
        return queryInt(Imps.Contacts.CONTENT_URI, Imps.Contacts.PRESENCE_STATUS,
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?", account(conn), contact);
    }

    /** The int in the column of the first row that the selection finds, or -1. */
    public static int queryInt(Uri uri, String column, String selection, String... args) {
        Cursor cursor = app().getContentResolver().query(uri, new String[] { column }, selection, args, null);
        try {
            // No row gives -1, which cannot be told apart from a stored -1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /** Registers a new user on the local prosody, for a test that needs one with no contacts yet. */
    public static String newXmppUser() throws Exception {
        // nanoTime makes a new name on each call, for example "u123456789"; the password equals
        // the name, and the result is "u123456789@localhost".
        String user = "u" + System.nanoTime();
        Process register = new ProcessBuilder("prosodyctl", "--config", "prosody/prosody.cfg.lua", "register", user,
                "localhost", user).inheritIO().start();
        if (register.waitFor() != 0) {
            throw new AssertionError("prosodyctl register failed");
        }
        return user + "@localhost";
    }

    /** Starts the activity that the given one started last, as the system would resolve its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The MIME type is resolved from the data first, so that filters matching on type find the
        // activity; the original intent is still the one delivered.
        Intent typed = new Intent(intent).setDataAndType(intent.getData(), intent.resolveType(app()));
        String name = app().getPackageManager().resolveActivity(typed, 0).activityInfo.name;
        // The cast is unchecked, so a caller expecting the wrong type fails where it uses the
        // result.
        T activity = (T) Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    public static void waitFor(Condition condition) throws Exception {
        // Each round idles, checks, sleeps 50 ms and advances the looper 50 ms, so a task posted
        // 200 ms ahead runs within about four rounds. The check runs once more after the 30 s have
        // passed, and an exception from the condition ends the wait at once.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(50);
            // the main looper's clock follows the real one, so delayed tasks come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A condition that may call the service. */
    public interface Condition {
        /**
         * May throw, so conditions can call the service's remote methods.
         */
        boolean holds() throws Exception;
    }

    public static void idle() {
        // Runs only tasks that are already due; it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a person sees on the screen: the shown texts and the hints of empty fields. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText shows its hint, while an empty TextView shows nothing.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                // Fields are bracketed and each shown text takes its own line; for example, a
                // label "Name" above an empty field with hint "user" gives "Name\n[user]\n".
                out.append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited in order, depth first.
                describe(group.getChildAt(i), out);
            }
        }
    }
}
