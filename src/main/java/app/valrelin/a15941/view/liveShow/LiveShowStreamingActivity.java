package app.valrelin.a15941.view.liveShow;

import com.u1city.module.base.BaseActivity;

/** The live streaming screen, plain: the camera push is a device, not rebuilt here. */
public class LiveShowStreamingActivity extends BaseActivity {
}
