/*
 * Opens LiveShowStreamingActivity with the live id as the string extra "liveId", or asks the
 * server through EndLive to end a live. On Code "000" it removes the stored live through
 * Account.forgetLiveShow, so a later start finds none. Both outcomes then choose a message, which
 * tell passes on only when showResult is true.
 */
package app.valrelin.a15941.presenter.liveShow;

import android.content.Context;
import android.content.Intent;

import app.valrelin.a15941.a.ApiClient;
import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.view.liveShow.LiveShowStreamingActivity;

import com.android.volley.VolleyError;
import com.u1city.module.a.c;

import org.json.JSONObject;

/**
 * Continues or ends a live show.
 */
public class LiveShowStreamingPresenter {
    private final Context context;

    public LiveShowStreamingPresenter(Context context) {
        this.context = context;
    }

    /** Continues that live: opens the live streaming screen on it. */
    public void continueLive(String liveId) {
        context.startActivity(new Intent(context, LiveShowStreamingActivity.class).putExtra("liveId", liveId));
    }

    /** Ends that live on the server; once ended, this device forgets it. */
    public void endLive(String liveId, final boolean showResult) {
        ApiClient.getInstance().endLive(liveId, new c(context) {
            @Override
            public void a(JSONObject response) {
                boolean ended = "000".equals(response.optString("Code"));
                if (ended) {
                    // Forgets only on success, so a refused end keeps the stored live for the next
                    // start, as LiveShowTest expects.
                    Account.forgetLiveShow();
                }
                tell(ended ? "直播已结束" : "结束直播失败");
            }

            @Override
            public void a(VolleyError error) {
                // A network error picks the same failure message, and the stored live stays.
                tell("结束直播失败");
            }

            private void tell(String message) {
                // With showResult false, the end happens silently either way.
                if (showResult) {
                    com.u1city.androidframe.common.j.c.b(context, message);
                }
            }
        });
    }
}
