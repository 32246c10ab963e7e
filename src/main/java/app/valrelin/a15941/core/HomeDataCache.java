package app.valrelin.a15941.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home data cache: the latest home data from the server, kept in the app's preferences.
 */
public class HomeDataCache {
    private final SharedPreferences preferences;

    private HomeDataCache(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static HomeDataCache from(Context context) {
        return new HomeDataCache(context);
    }

    public void save(JSONObject homeData) {
        preferences.edit().putString("homeData", homeData.toString()).apply();
    }

    /** The cached home data, newest first; empty when none. */
    public ArrayList<JSONObject> read() {
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            String homeData = preferences.getString("homeData", null);
            if (homeData != null) {
                list.add(new JSONObject(homeData));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
