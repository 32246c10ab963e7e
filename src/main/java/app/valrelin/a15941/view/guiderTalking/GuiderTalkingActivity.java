/*
 * A BaseActivity subclass that adds nothing beyond what BaseActivity gives.
 */
package app.valrelin.a15941.view.guiderTalking;

import com.u1city.module.base.BaseActivity;

public class GuiderTalkingActivity extends BaseActivity {
}
