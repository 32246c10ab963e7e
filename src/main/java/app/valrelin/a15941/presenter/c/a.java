package app.valrelin.a15941.presenter.c;

import android.content.Context;

import app.valrelin.a15941.model.javabean.homepage.GuiderDetailInfoBean;
import app.valrelin.a15941.model.modelWork.homepage.GuiderDetailInfoModelWork;

/**
 * The signed-in guider's details: asks the server, and keeps what comes back.
 */
public class a {
    private final GuiderDetailInfoModelWork modelWork;

    public a(Context context, GuiderDetailInfoModelWork.GuiderDetailInfoLisetener listener) {
        modelWork = new GuiderDetailInfoModelWork(context, listener);
    }

    public void a() {
        modelWork.a(app.valrelin.a15941.core.a.k.getGuiderId());
    }

    /** Keeps the details on the signed-in guider. */
    public void a(GuiderDetailInfoBean guiderDetailInfoBean) {
        app.valrelin.a15941.core.a.k = guiderDetailInfoBean;
    }
}
