/*
 * An empty subclass of BaseActivity that declares no fields or methods.
 */
package app.valrelin.a15941.view.settting;

import com.u1city.module.base.BaseActivity;

public class MySettingActivity extends BaseActivity {
}
