/*
 * A BaseActivity subclass with no fields or methods of its own.
 */
package app.valrelin.a15941.view.homepage;

import com.u1city.module.base.BaseActivity;

public class GuideInformationActivity extends BaseActivity {
}
