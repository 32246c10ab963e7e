package app.valrelin.a15941.view.homepage;

import android.os.Bundle;

import app.valrelin.a15941.core.Account;

import com.taobao.login.TaobaoLogin;
import com.u1city.module.base.BaseActivity;

/**
 * The launcher: restores the signed-in guider and shows the home workspace.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account.restore(this);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new MainFragment()).commit();
        }
    }

    /** Signs in with Taobao, to bind the guider's Taobao account. */
    public void showLoginDialog() {
        TaobaoLogin.login(this, message -> com.u1city.androidframe.common.j.c.b(this, message));
    }
}
