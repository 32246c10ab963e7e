package com.u1city.androidframe.common.e;

import android.content.Context;

/**
 * Stand-in for the u1city framework's size helper (not served).
 */
public class a {

    /** dp to pixels. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
