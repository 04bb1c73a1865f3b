/*
 * Loads the preference screen from XML and hooks up the chat background entry. Its click listener
 * reaches showBackgroundDialog through access$000, and a result coming back under REQUEST_PICTURE
 * is stored as a Uri string under PREF_CHAT_BACKGROUND.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/** The app's settings: hide offline contacts, start on boot and the chat background picture. */
public class SettingActivity extends PreferenceActivity {
    public static final String PREF_START_ON_BOOT = "pref_start_on_boot";
    public static final String PREF_CHAT_BACKGROUND = "pref_chat_background";
    static final int REQUEST_PICTURE = 888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference(PREF_CHAT_BACKGROUND).setOnPreferenceClickListener(new SettingActivity$1(this));
    }

    private void showBackgroundDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.pref_chat_background)
                .setMessage(R.string.pref_chat_background_summary)
                .setPositiveButton(R.string.select_picture, new SettingActivity$2(this))
                .setNegativeButton(R.string.cancel, new SettingActivity$3(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, a cancel, or a result without a data Uri leaves the stored background
        // unchanged.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // commit writes synchronously, so the value is saved before onActivityResult returns.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(PREF_CHAT_BACKGROUND, data.getData().toString()).commit();
        }
    }

    static void access$000(SettingActivity activity) {
        activity.showBackgroundDialog();
    }
}
