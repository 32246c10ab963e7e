package app.valrelin.a15941.b;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The push client id (cid) stored on this device.
 */
public class d {

    /** The stored cid, "" when none. */
    public static String c(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("cid", "");
    }

    public static void a(Context context, String cid) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cid", cid).apply();
    }
}
