/*
 * Declares this screen as an empty subclass of BaseActivity, adding nothing.
 */
package app.valrelin.a15941.view.liveShow;

import com.u1city.module.base.BaseActivity;

public class LiveShowTaskActivity extends BaseActivity {
}
