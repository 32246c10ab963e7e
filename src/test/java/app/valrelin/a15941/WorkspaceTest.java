/*
 * Checks where the home screen's views lead, under Robolectric. Each test starts the app for
 * guider 1 or 2, clicks views and compares the class in the next started intent with the expected
 * screen. Clicks go through click, which runs settle before reading the intent, so any drawer
 * slide has finished first. Other tests feed activity results, broadcasts and EventBus events into
 * the screen. They then read the guider name, the visibility of the decorate label, dialog state,
 * the latest toast and the analytics events recorded in MobclickAgent.EVENTS.
 */
package app.valrelin.a15941;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import app.valrelin.a15941.model.javabean.EventBean;
import app.valrelin.a15941.view.achievement.MyPerformanceActivity;
import app.valrelin.a15941.view.achievement.PerformanceRankingActivity;
import app.valrelin.a15941.view.analysis.DataStatisticalActivity;
import app.valrelin.a15941.view.commission.BindBankCardActivity;
import app.valrelin.a15941.view.commission.MyBindBankActivity;
import app.valrelin.a15941.view.commission.MyCommissionActivity;
import app.valrelin.a15941.view.customer.NewMemberListActivity;
import app.valrelin.a15941.view.customerDevelop.DownShareActivity;
import app.valrelin.a15941.view.guider.MyInfoActivity;
import app.valrelin.a15941.view.guiderTalking.GuiderTalkingActivity;
import app.valrelin.a15941.view.homepage.AboutQuestionsActivity;
import app.valrelin.a15941.view.homepage.GuideInformationActivity;
import app.valrelin.a15941.view.homepage.MainFragment;
import app.valrelin.a15941.view.liveShow.LiveShowTaskActivity;
import app.valrelin.a15941.view.microshop.decorate.DecorateHomeActivity;
import app.valrelin.a15941.view.order.OrdersActivity;
import app.valrelin.a15941.view.settting.MySettingActivity;
import app.valrelin.a15941.view.settting.OpinionActivity;
import app.valrelin.a15941.view.store.MyNewShopActivity;
import app.valrelin.a15941.view.store.ScannerCameraActivity;
import app.valrelin.a15941.view.store.WholesaleMallActivity;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Navigation, drawer, refresh triggers, decorate label, dialogs. */
public class WorkspaceTest extends AppTestBase {

    /**
     * Returns the next intent the activity started, or null when the click started none.
     * Robolectric removes the intent it hands back, so a later call sees only newer starts.
     */
    private Intent click(int id) {
        view(id).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as frames would. */
    private void settle() {
        // Fifty steps of 20 ms advance the main looper by one second in all.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // After each step, computeScroll moves the drawer's scroller on, as a drawn frame
            // would.
            view(R.id.drawer_layout).computeScroll();
        }
    }

    /**
     * If the click started nothing, click returns null and this fails with a NullPointerException
     * instead of an assertion message.
     */
    private void opens(int id, Class<?> screen) {
        assertEquals(screen.getName(), click(id).getComponent().getClassName());
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) view(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Guider 1 and guider 2 send the same views to different screens, so both are loaded in turn.
     */
    @Test
    public void everyMenuAndFigureOpensItsScreen() throws Exception {
        startLoaded(1);
        opens(R.id.tv_thisMonthTotalFee, MyPerformanceActivity.class);
        opens(R.id.tv_thisMonthTotalFee_title, MyPerformanceActivity.class);
        opens(R.id.llyt_thisMonthCommission, MyCommissionActivity.class);
        opens(R.id.ll_rangking, PerformanceRankingActivity.class);
        opens(R.id.llyt_customer_count_today, NewMemberListActivity.class);
        opens(R.id.menu_store, MyNewShopActivity.class);
        opens(R.id.menu_guider, GuiderTalkingActivity.class);
        opens(R.id.menu_info, GuideInformationActivity.class);
        opens(R.id.menu_performance, MyPerformanceActivity.class);
        opens(R.id.menu_income, MyCommissionActivity.class);
        opens(R.id.menu_income_replace, MyCommissionActivity.class);
        opens(R.id.menu_analysis, DataStatisticalActivity.class);
        opens(R.id.menu_live, LiveShowTaskActivity.class);
        opens(R.id.menu_wholesale, WholesaleMallActivity.class);
        opens(R.id.iv_search, ScannerCameraActivity.class);
        Intent vip = click(R.id.menu_vip);
        // The default of 0 means the check fails when haveWX is missing as well as when it is 0.
        assertEquals(1, vip.getIntExtra("haveWX", 0));
        // containsAll checks only that both events were recorded, not how often or in which order.
        assertTrue(MobclickAgent.EVENTS.containsAll(java.util.Arrays.asList("PerformanceRankingsEvent", "CustomerDevelopmentEvent")));

        startLoaded(2);
        // For guider 2 the monthly total and the commission row swap targets: the monthly total
        // opens commission and the commission row opens performance.
        opens(R.id.tv_thisMonthTotalFee, MyCommissionActivity.class);
        opens(R.id.llyt_thisMonthCommission, MyPerformanceActivity.class);
    }

    @Test
    public void drawerOpensFromTheAvatarAndEachRowClosesItAndOpensItsScreen() throws Exception {
        startLoaded(1);
        int[] rows = {R.id.rlytMeMsg, R.id.rlytCustomersOderList, R.id.rlytCustomersBankList, R.id.rlytMeQuestions,
                R.id.rlytMeFeedback, R.id.rlytMeSettings, R.id.ivMeEditInfo, R.id.rivMeUserLogo};
        Class<?>[] screens = {app.valrelin.a15941.view.message.SystemMsgActivity.class, OrdersActivity.class,
                MyBindBankActivity.class, AboutQuestionsActivity.class, OpinionActivity.class, MySettingActivity.class,
                MyInfoActivity.class, MyInfoActivity.class};
        // Rows and screens pair by index, so both arrays must keep the same length and order.
        for (int i = 0; i < rows.length; i++) {
            // Each round reopens the drawer from the home avatar, because every row click is
            // expected to close it again.
            click(R.id.rivUserLogo);
            assertTrue("row " + i, drawerOpen());
            opens(rows[i], screens[i]);
            assertFalse(drawerOpen());
        }
        assertTrue(MobclickAgent.EVENTS.contains("GuiderHomeHeadPortraitImageEvent"));

        startLoaded(2);
        // For guider 2 the bank row opens the bind-card screen instead of the bound-bank list.
        opens(R.id.rlytCustomersBankList, BindBankCardActivity.class);
    }

    @Test
    public void myInfoSavedReloadsTheData() throws Exception {
        startLoaded(1);
        Intent myInfo = click(R.id.ivMeEditInfo);
        // The same intent gets two results. The cancel comes first, so the unchanged name shows
        // that a cancel does not reload and only RESULT_OK does.
        shadowOf(activity).receiveResult(myInfo, Activity.RESULT_CANCELED, null);
        assertEquals("导购1", text(R.id.tvMeUserName));
        shadowOf(activity).receiveResult(myInfo, Activity.RESULT_OK, null);
        assertEquals("林晓", text(R.id.tvMeUserName));
    }

    @Test
    public void broadcastsAndEventsRefreshOrCloseTheDrawer() throws Exception {
        startLoaded(1);
        // Neither an EventBean of 1 nor the close-drawer broadcast may reload the name. idle runs
        // the queued deliveries on the main looper before the check.
        EventBus.getDefault().post(new EventBean(1));
        activity.sendBroadcast(new Intent("ACTION_CLOSE_DRAWER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("导购1", text(R.id.tvMeUserName));
        // The fragment's own broadcast action is the one that reloads the data.
        activity.sendBroadcast(new Intent("com.u1city.shop.fragment.mainFragment"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("林晓", text(R.id.tvMeUserName));

        click(R.id.rivUserLogo);
        assertTrue(drawerOpen());
        activity.sendBroadcast(new Intent("ACTION_CLOSE_DRAWER"));
        settle();
        assertFalse(drawerOpen());
        click(R.id.rivUserLogo);
        // An EventBean of 0 also closes the drawer. settle plays the slide to its end before the
        // check.
        EventBus.getDefault().post(new EventBean(0));
        settle();
        assertFalse(drawerOpen());
    }

    @Test
    public void decorateLabelShowsUntilTheFirstStartIsOver() throws Exception {
        startLoaded(1);
        // Before the decorate menu is opened, the label shows and the store menu keeps its top
        // padding. Opening it hides the label and zeroes that padding.
        assertEquals(View.VISIBLE, view(R.id.iv_decorate_label).getVisibility());
        assertTrue(view(R.id.menu_store).getPaddingTop() > 0);
        opens(R.id.menu_decorate, DecorateHomeActivity.class);
        assertEquals(View.GONE, view(R.id.iv_decorate_label).getVisibility());
        assertEquals(0, view(R.id.menu_store).getPaddingTop());
        // After a fresh start the label stays hidden, so the first-start state outlives the
        // activity.
        start(1);
        assertEquals(View.GONE, view(R.id.iv_decorate_label).getVisibility());
    }

    @Test
    public void bankAndTaobaoDialogButtonsWorkWhenShown() throws Exception {
        start(1);
        // start is enough here without loaded data, since both dialogs are fetched by reflection
        // and shown by hand.
        Dialog bank = field("bankDialog");
        bank.show();
        bank.findViewById(R.id.no_bind_bank_btn).performClick();
        assertFalse(bank.isShowing());
        assertEquals("仍可以在个人中心绑定银行卡", ShadowToast.getTextOfLatestToast());
        bank.show();
        bank.findViewById(R.id.go_bind_bank_btn).performClick();
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bank.show();
        bank.findViewById(R.id.confirm_dialog_close_btn).performClick();
        assertFalse(bank.isShowing());

        Dialog taobao = field("taoBaoDialog");
        taobao.show();
        click(taobao, "去绑定");
        assertFalse(taobao.isShowing());
        // The expected toast is the exact text TaobaoLogin.login passes to onFailure.
        assertEquals("淘宝登录暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /** MainFragment's dialogs: nothing in the app shows them, so the test reaches them itself. */
    private Dialog field(String name) throws Exception {
        // Reads the private field from the fragment at android.R.id.content, which must be a
        // MainFragment or field.get throws. The cast fails if the field's value is not a Dialog.
        java.lang.reflect.Field field = MainFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Dialog) field.get(activity.getFragmentManager().findFragmentById(android.R.id.content));
    }
}
