/*
 * An empty BaseActivity subclass; it declares no members of its own.
 */
package app.valrelin.a15941.view.store;

import com.u1city.module.base.BaseActivity;

public class MyNewShopActivity extends BaseActivity {
}
