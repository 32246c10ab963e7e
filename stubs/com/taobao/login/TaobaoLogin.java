package com.taobao.login;

import android.app.Activity;

/**
 * Stand-in for Taobao's sign-in service (not rebuilt): it always answers that sign-in is
 * unavailable.
 */
public class TaobaoLogin {

    public interface Callback {
        void onFailure(String message);
    }

    public static void login(Activity activity, Callback callback) {
        callback.onFailure("淘宝登录暂不可用");
    }
}
