/*
 * Every call fetches the default SharedPreferences through WhatsStorySaver.getAppContext, so these
 * helpers work only after the application's onCreate has run.
 */
package com.ralvinex.whatsstoriessaver.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvinex.whatsstoriessaver.WhatsStorySaver;

/**
 * String and long values kept in the app's default SharedPreferences.
 */
public class PreferenceStore {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(WhatsStorySaver.getAppContext());
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        // An absent key reads as 0.
        return getLongWithDefault(key, 0);
    }

    public static long getLongWithDefault(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
