package app.valrelin.a15941;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.core.App;
import app.valrelin.a15941.view.homepage.MainActivity;

import homeserver.HomeServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Starts the app as a user would: the home server stand-in, a signed-in guider, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Guider 1: type 0, shop mode 2, all menus on; guider 2: type 1, shop mode 1, shop type 2; live 7. */
    protected static final String DATA = "{guiders:{"
            + "'1':{details:{guiderId:1,guiderName:'林晓',guiderType:0,storeName:'西湖店',shopMode:2},"
            + "home:{thisMonthTotalFee:1234.5,thisMonthCommission:61.7,rangking:3,customerTodayNum:7,guiderType:0,"
            + "isBindWechatPulic:'1',isBindBank:1,isOpenLive:1,isShowWholesaleMall:1,liveTaskNum:5,shopType:1,"
            + "noReadCommentMessageCount:150}},"
            + "'2':{details:{guiderId:2,guiderName:'周宁',guiderType:1,storeName:'滨江店',shopMode:1},"
            + "home:{thisMonthTotalFee:0,rangking:9,guideAchivementRanking:0,guiderType:1,"
            + "thisMonthCommission:8.5,isOpenLive:0,isShowWholesaleMall:0,noReadCommentMessageCount:99,shopType:2}}},"
            + "lives:{'7':{liveId:7}}}";
    protected HomeServer server;
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    protected void serve() throws Exception {
        serve(DATA);
    }

    /** Starts the home server stand-in on that data, at the port of R.string.api_host. */
    protected void serve(String data) throws Exception {
        server = new HomeServer(new JSONObject(data), Uri.parse(App.getContext().getString(R.string.api_host)).getPort());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Stores what the sign-in (or streaming) screen would store under that key. */
    protected static void store(String key, String json) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString(key, json).commit();
    }

    /** Starts MainActivity for that guider, as the sign-in screen stored them, closing the last one. */
    protected MainActivity start(int guiderId) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        store("guider", "{guiderId:" + guiderId + ",guiderName:'导购" + guiderId + "',shopMode:2}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Starts MainActivity on a fresh install against the server, waiting for the guider's details and figures. */
    protected void startLoaded(int guiderId) throws Exception {
        if (server == null) {
            serve();
        }
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().clear().commit();
        start(guiderId);
        waitFor(() -> Account.guider.getStoreName() != null && view(R.id.rlytCustomersBankList).getVisibility() == View.VISIBLE);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    /** The texts a view shows, as a user reads them. */
    protected static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Clicks the dialog's button with that label. */
    protected static void click(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (label.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
