package app.valrelin.a15941.presenter.c;

import android.content.Context;

import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.model.javabean.homepage.GuiderDetailInfoBean;
import app.valrelin.a15941.model.modelWork.homepage.GuiderDetailInfoModelWork;

/**
 * The signed-in guider's details: asks the server, and keeps what comes back.
 */
public class GuiderDetailInfoPresenter {
    private final GuiderDetailInfoModelWork modelWork;

    public GuiderDetailInfoPresenter(Context context, GuiderDetailInfoModelWork.GuiderDetailInfoLisetener listener) {
        modelWork = new GuiderDetailInfoModelWork(context, listener);
    }

    public void load() {
        modelWork.load(Account.guider.getGuiderId());
    }

    /** Keeps the details on the signed-in guider. */
    public void keep(GuiderDetailInfoBean guiderDetailInfoBean) {
        Account.guider = guiderDetailInfoBean;
    }
}
