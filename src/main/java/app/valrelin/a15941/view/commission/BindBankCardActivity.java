/*
 * An empty screen class: a BaseActivity subclass that declares no members.
 */
package app.valrelin.a15941.view.commission;

import com.u1city.module.base.BaseActivity;

public class BindBankCardActivity extends BaseActivity {
}
