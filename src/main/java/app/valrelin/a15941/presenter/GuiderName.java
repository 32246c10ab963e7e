/*
 * Reads Account.guider at each call, so it follows restore and GuiderDetailInfoPresenter.keep.
 */
package app.valrelin.a15941.presenter;

import app.valrelin.a15941.core.Account;

public class GuiderName {

    /** The signed-in guider's name. */
    public static String get() {
        return Account.guider.getGuiderName();
    }
}
