/*
 * Declares this screen as a BaseActivity that has no members.
 */
package app.valrelin.a15941.view.order;

import com.u1city.module.base.BaseActivity;

public class OrdersActivity extends BaseActivity {
}
