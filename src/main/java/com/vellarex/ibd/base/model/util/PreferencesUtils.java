/*
 * Reads and writes single values in one app-private preferences file. Every call looks the file up
 * again through prefs by its fixed name. Writes through apply return at once and reach the disk
 * later. putStringSync instead waits for the disk write and reports whether it succeeded.
 */
package com.vellarex.ibd.base.model.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级 SharedPreferences 读写。
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "vellarex_preferences";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app's user ID.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Gives null when the key has never been stored.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once, so a following getString already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** 同步写入（commit），写完才返回。 */
    public static boolean putStringSync(Context context, String key, String value) {
        // Blocks the calling thread until the write ends; false means the disk write failed.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // A key stored with another type makes this read throw ClassCastException.
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
