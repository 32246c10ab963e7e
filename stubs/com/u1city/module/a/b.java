package com.u1city.module.a;

import android.util.Log;

/**
 * Stand-in for the u1city framework's log (not served): writes to the Android log.
 */
public class b {
    private static final String TAG = "u1city";

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void b(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
