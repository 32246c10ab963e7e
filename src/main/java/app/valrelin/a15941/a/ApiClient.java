package app.valrelin.a15941.a;

import android.content.Context;
import android.net.Uri;

import app.valrelin.a15941.R;
import app.valrelin.a15941.core.App;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u1city.module.a.c;

/**
 * The API client: the home server's calls, at the address set in R.string.api_host.
 */
public class ApiClient {
    private static ApiClient instance;
    private final RequestQueue queue;
    private final String host;

    private ApiClient(Context context) {
        queue = Volley.newRequestQueue(context);
        host = context.getString(R.string.api_host);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(App.getContext());
        }
        return instance;
    }

    /** GetGuiderHome: the guider's home figures. */
    public void getGuiderHome(int guiderId, c callback) {
        get("GetGuiderHome?guiderId=" + guiderId, callback);
    }

    /** GetGuiderDetailInfo: the guider's details. */
    public void getGuiderDetailInfo(int guiderId, c callback) {
        get("GetGuiderDetailInfo?guiderId=" + guiderId, callback);
    }

    /** EndLive: ends that live show. */
    public void endLive(String liveId, c callback) {
        get("EndLive?liveId=" + Uri.encode(liveId), callback);
    }

    /** Not cached by Volley: each answer is fresh, and the home data has its own cache (HomeDataCache). */
    private void get(String path, c callback) {
        queue.add(new JsonObjectRequest(Request.Method.GET, host + path, callback, callback)
                .setShouldCache(false));
    }
}
