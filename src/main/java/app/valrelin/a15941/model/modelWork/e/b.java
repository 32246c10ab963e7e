package app.valrelin.a15941.model.modelWork.e;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the latest home result in the app's preferences, for the rest of the app.
 */
public class b {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    public void a(String result) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("guiderHomeResult", result).apply();
    }
}
