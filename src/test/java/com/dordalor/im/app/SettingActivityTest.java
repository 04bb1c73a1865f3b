/*
 * Tests the settings screen as alice's main screen opens it, and DummyActivity, which hosts a
 * single dialog. openSettings signs two accounts in and makes them contacts. It then clicks
 * alice's account row, clicks the settings menu item and builds SettingActivity from the intent
 * captured from that for-result start. Tests change preferences, hand results back to main or
 * settings through Robolectric shadows, and check the effects on the contact list, the boot
 * receiver and the chat background.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListView;

import com.dordalor.im.IImConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen as the main screen's menu opens it, and the dialog host. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private IImConnection alice;
    private IImConnection bob;
    private NewChatActivity main;
    private SettingActivity settings;
    private Intent settingsIntent;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    @Before
    public void openSettings() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, "alice@localhost", "alicepass");
        bob = AppHost.signIn(accounts, "bob@localhost", "bobpass");
        AppHost.befriend(alice, bob);
        AppHost.accountRow(accounts, AppHost.accountPosition(accounts, "alice@localhost")).performClick();
        main = AppHost.next(accounts);
        main.findViewById(R.id.menu_settings).performClick();
        // Settings is started for a result; its intent is kept so that tests can hand main the
        // result it would get on return.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        settingsIntent = started.intent;
        settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
    }

    /**
     * Scans the adapter rows, reading column 1 as the address. It returns false while the list or
     * adapter is missing, so it can serve as a waitFor predicate before the list loads.
     */
    private boolean listsBob() {
        ListView list = (ListView) main.findViewById(R.id.filteredList);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((android.database.Cursor) list.getItemAtPosition(i)).getString(1).equals("bob@localhost")) {
                return true;
            }
        }
        return false;
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void hideOfflineAndStartOnBootTakeEffect() throws Exception {
        // Bob must be listed first, so his later absence can only come from the setting.
        AppHost.waitFor(this::listsBob);
        // Bob goes offline before hiding offline contacts is turned on.
        bob.logout();
        ((CheckBoxPreference) settings.findPreference(GlobalSettings.PREF_HIDE_OFFLINE_CONTACTS)).setChecked(true);
        settings.finish();
        // Finishing settings does not bring the result back to main here, so the cancelled result
        // is delivered by hand, as it would be on return.
        shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        AppHost.waitFor(() -> !listsBob());

        ((CheckBoxPreference) settings.findPreference(SettingActivity.PREF_START_ON_BOOT)).setChecked(false);
        // Earlier starts are cleared so that the assertion sees only what the boot receiver
        // starts.
        shadowOf(AppHost.app()).clearStartedServices();
        new BootCompletedListener().onReceive(AppHost.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With start on boot unchecked, the receiver starts no service.
        assertNull(shadowOf(AppHost.app()).getNextStartedService());
    }

    @Test
    public void chosenPictureBecomesTheChatBackground() throws Exception {
        Preference background = settings.findPreference(SettingActivity.PREF_CHAT_BACKGROUND);
        // The preference's click listener is called directly; the first dialog is dismissed with
        // its negative button and must close.
        background.getOnPreferenceClickListener().onPreferenceClick(background);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
        background.getOnPreferenceClickListener().onPreferenceClick(background);
        // Clears earlier starts so the check below sees only what the positive button launches.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        // The picker is reached through a chooser intent that settings starts for a result with
        // request code 888.
        assertEquals(888, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        Uri picture = Uri.parse("content://pictures/1");
        // A 4x4 ARGB bitmap compressed to PNG gives real image bytes. Registering them under the
        // content URI lets settings open the chosen picture through its ContentResolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(settings.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Hands the picture URI back as the chooser's result data.
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // A chat opened afterwards must show the picture as a BitmapDrawable behind its history
        // view.
        main.startChat(contactRow("bob@localhost"));
        AppHost.waitFor(() -> main.getCurrentChatView() != null);
        assertTrue(main.getCurrentChatView().findViewById(R.id.history).getBackground() instanceof BitmapDrawable);
    }

    /**
     * Waits until bob is listed, then returns the cursor that getItemAtPosition placed on the row
     * whose column 1 matches. It throws if no row matches.
     */
    private android.database.Cursor contactRow(String address) throws Exception {
        ListView list = (ListView) main.findViewById(R.id.filteredList);
        AppHost.waitFor(this::listsBob);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.database.Cursor row = (android.database.Cursor) list.getItemAtPosition(i);
            if (row.getString(1).equals(address)) {
                return row;
            }
        }
        throw new AssertionError(address + " not listed");
    }

    @Test
    public void dialogHostEndsWithItsDialog() {
        // DummyActivity shows the dialog described by the extras; clicking its positive button
        // must finish the host.
        Activity host = Robolectric.buildActivity(DummyActivity.class, new Intent(AppHost.app(), DummyActivity.class)
                .putExtra(DummyActivity.EXTRA_TITLE, "Title").putExtra(DummyActivity.EXTRA_MESSAGE, "Message")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(host.isFinishing());
    }
}
