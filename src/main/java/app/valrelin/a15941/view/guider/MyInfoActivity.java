/*
 * Declares this screen as a BaseActivity with no members of its own.
 */
package app.valrelin.a15941.view.guider;

import com.u1city.module.base.BaseActivity;

public class MyInfoActivity extends BaseActivity {
}
