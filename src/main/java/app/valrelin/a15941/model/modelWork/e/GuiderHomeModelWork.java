package app.valrelin.a15941.model.modelWork.e;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the latest home result in the app's preferences, for the rest of the app.
 */
public class GuiderHomeModelWork {
    private final Context context;

    public GuiderHomeModelWork(Context context) {
        this.context = context;
    }

    public void saveResult(String result) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("guiderHomeResult", result).apply();
    }
}
