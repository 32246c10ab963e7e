package app.valrelin.a15941.b;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The push client id (cid) stored on this device.
 */
public class CidStore {

    /** The stored cid, "" when none. */
    public static String read(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("cid", "");
    }

    public static void save(Context context, String cid) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cid", cid).apply();
    }
}
