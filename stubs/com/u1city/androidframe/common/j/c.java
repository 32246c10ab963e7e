package com.u1city.androidframe.common.j;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the u1city framework's toast helper (not served).
 */
public class c {

    /** Tells the user there is no network. */
    public static void a(Context context) {
        b(context, "网络连接失败，请检查网络");
    }

    public static void b(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
