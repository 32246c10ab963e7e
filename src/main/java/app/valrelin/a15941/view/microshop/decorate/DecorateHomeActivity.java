/*
 * A BaseActivity subclass with no members, adding nothing to BaseActivity.
 */
package app.valrelin.a15941.view.microshop.decorate;

import com.u1city.module.base.BaseActivity;

public class DecorateHomeActivity extends BaseActivity {
}
