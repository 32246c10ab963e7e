/*
 * Requests GetGuiderDetailInfo through the ApiClient singleton and branches on the reply's Code.
 * "000" makes Gson parse the Result string into a GuiderDetailInfoBean for the listener. Any other
 * code, or a VolleyError, goes to b.e with TAG and reaches no listener, so callers hear nothing on
 * failure.
 */
package app.valrelin.a15941.model.modelWork.homepage;

import android.content.Context;

import app.valrelin.a15941.a.ApiClient;
import app.valrelin.a15941.model.javabean.homepage.GuiderDetailInfoBean;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.u1city.module.a.b;
import com.u1city.module.a.c;

import org.json.JSONObject;

/**
 * Fetches a guider's details and hands them to the listener; an answer without them is only
 * logged.
 */
public class GuiderDetailInfoModelWork {
    private static final String TAG = "GuiderDetailInfoModelWork";
    private final Context context;
    private final GuiderDetailInfoLisetener listener;

    public GuiderDetailInfoModelWork(Context context, GuiderDetailInfoLisetener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load(int guiderId) {
        ApiClient.getInstance().getGuiderDetailInfo(guiderId, new c(context) {
            @Override
            public void a(JSONObject response) {
                // A reply with no Code gives "" from optString, so it takes the logging branch.
                if ("000".equals(response.optString("Code"))) {
                    // Result is a JSON string inside the reply, read with optString and then
                    // parsed a second time.
                    listener.callBackInfo(new Gson().fromJson(response.optString("Result"), GuiderDetailInfoBean.class));
                } else {
                    b.e(TAG, "GetGuiderDetailInfo:" + response);
                }
            }

            @Override
            public void a(VolleyError error) {
                b.e(TAG, "GetGuiderDetailInfo:" + error);
            }
        });
    }

    /**
     * Its one method runs only on code "000"; the interface name is kept as spelled.
     */
    public interface GuiderDetailInfoLisetener {
        void callBackInfo(GuiderDetailInfoBean guiderDetailInfoBean);
    }
}
