package com.dordalor.im.app;

import android.content.SharedPreferences;

import java.util.Observable;

/** The app's settings that screens follow: observers hear of each change. */
public class GlobalSettings extends Observable implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String PREF_HIDE_OFFLINE_CONTACTS = "pref_hide_offline_contacts";

    private final SharedPreferences mPrefs;

    public GlobalSettings(SharedPreferences prefs) {
        mPrefs = prefs;
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public boolean getHideOfflineContacts() {
        return mPrefs.getBoolean(PREF_HIDE_OFFLINE_CONTACTS, false);
    }

    public void close() {
        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        deleteObservers();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        setChanged();
        notifyObservers(key);
    }
}
