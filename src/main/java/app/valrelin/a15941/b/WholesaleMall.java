/*
 * Starts WholesaleMallActivity from the given activity with an explicit intent that carries no
 * extras.
 */
package app.valrelin.a15941.b;

import android.content.Intent;

import app.valrelin.a15941.view.store.WholesaleMallActivity;

import com.u1city.module.base.BaseActivity;

public class WholesaleMall {

    /** Opens the wholesale mall. */
    public static void open(BaseActivity activity) {
        activity.startActivity(new Intent(activity, WholesaleMallActivity.class));
    }
}
