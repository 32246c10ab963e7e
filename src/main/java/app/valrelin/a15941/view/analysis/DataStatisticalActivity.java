/*
 * A BaseActivity subclass that adds nothing beyond what BaseActivity gives.
 */
package app.valrelin.a15941.view.analysis;

import com.u1city.module.base.BaseActivity;

public class DataStatisticalActivity extends BaseActivity {
}
