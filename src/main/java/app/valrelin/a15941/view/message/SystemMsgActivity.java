/*
 * An empty BaseActivity subclass; it defines no fields or methods.
 */
package app.valrelin.a15941.view.message;

import com.u1city.module.base.BaseActivity;

public class SystemMsgActivity extends BaseActivity {
}
