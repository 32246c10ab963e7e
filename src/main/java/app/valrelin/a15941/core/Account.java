package app.valrelin.a15941.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.valrelin.a15941.R;
import app.valrelin.a15941.model.javabean.homepage.GuiderDetailInfoBean;
import app.valrelin.a15941.model.javabean.liveShow.LiveTaskBean;

import com.google.gson.Gson;

/**
 * The signed-in guider and what this device keeps of them. The sign-in screen stores the guider
 * under "guider" and the streaming screen the live show it starts under "liveShow", both as JSON in
 * the app's preferences.
 */
public class Account {
    /** The signed-in guider, never null. */
    public static GuiderDetailInfoBean guider = new GuiderDetailInfoBean();

    /** Restores the signed-in guider at start. */
    public static void restore(Context context) {
        guider = new Gson().fromJson(preferences(context).getString("guider", "{}"), GuiderDetailInfoBean.class);
    }

    /** true while no guider is signed in. */
    public static boolean isSignedOut(Context context) {
        return !preferences(context).contains("guider");
    }

    /** The business's word for a guider. */
    public static String guiderWord(Context context) {
        return context.getString(R.string.guider_word);
    }

    /** The signed-in guider's shop mode: 2 when the shop can be decorated. */
    public static int shopMode() {
        return guider.getShopMode();
    }

    /** The live show last started on this device, or null. */
    public static LiveTaskBean lastLiveShow() {
        return new Gson().fromJson(preferences(App.getContext()).getString("liveShow", null), LiveTaskBean.class);
    }

    /** Forgets the live show last started on this device. */
    public static void forgetLiveShow() {
        preferences(App.getContext()).edit().remove("liveShow").apply();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
