/*
 * Writes ints and booleans through apply, which saves asynchronously; an unset boolean reads as
 * false.
 */
package com.u1city.androidframe.common.c;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the u1city framework's preferences helper (not served): the app's default
 * preferences.
 */
public class b {

    public static void a(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void a(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean c(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
