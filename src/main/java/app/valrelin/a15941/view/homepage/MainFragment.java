/*
 * Builds the home workspace screen: it shows the guider's monthly figures, ranking, new-customer
 * count and badge counts, arranges the menu grid, and runs a side drawer with profile and settings
 * entries. initView binds the views, wires one shared click listener, requests the guider detail
 * info (answered through callBackInfo) and checks for an interrupted live show. initData then
 * renders the home summary either from ApiClient.getGuiderHome or, when the check in initData
 * fails or the request errors, from the copy saved by HomeDataCache. Both paths go through
 * loadData, which also decides which menu tiles show and how they line up. Data is reloaded on
 * resume, on a refresh broadcast, on an EventBus event of type 0 and after MyInfoActivity returns
 * RESULT_OK.
 */
package app.valrelin.a15941.view.homepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.a15941.R;
import app.valrelin.a15941.a.ApiClient;
import app.valrelin.a15941.b.CidStore;
import app.valrelin.a15941.b.WholesaleMall;
import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.core.App;
import app.valrelin.a15941.core.HomeDataCache;
import app.valrelin.a15941.model.javabean.EventBean;
import app.valrelin.a15941.model.javabean.homepage.GuiderDetailInfoBean;
import app.valrelin.a15941.model.javabean.liveShow.LiveTaskBean;
import app.valrelin.a15941.model.modelWork.e.GuiderHomeModelWork;
import app.valrelin.a15941.model.modelWork.homepage.GuiderDetailInfoModelWork;
import app.valrelin.a15941.presenter.GuiderName;
import app.valrelin.a15941.presenter.c.GuiderDetailInfoPresenter;
import app.valrelin.a15941.presenter.liveShow.LiveShowStreamingPresenter;
import app.valrelin.a15941.view.BindTaoBaoDialog;
import app.valrelin.a15941.view.achievement.MyPerformanceActivity;
import app.valrelin.a15941.view.achievement.PerformanceRankingActivity;
import app.valrelin.a15941.view.analysis.DataStatisticalActivity;
import app.valrelin.a15941.view.commission.BindBankCardActivity;
import app.valrelin.a15941.view.commission.MyBindBankActivity;
import app.valrelin.a15941.view.commission.MyCommissionActivity;
import app.valrelin.a15941.view.customer.NewMemberListActivity;
import app.valrelin.a15941.view.customer.WorkspaceMenuView;
import app.valrelin.a15941.view.customerDevelop.DownShareActivity;
import app.valrelin.a15941.view.guider.MyInfoActivity;
import app.valrelin.a15941.view.guiderTalking.GuiderTalkingActivity;
import app.valrelin.a15941.view.liveShow.LiveShowTaskActivity;
import app.valrelin.a15941.view.message.SystemMsgActivity;
import app.valrelin.a15941.view.microshop.decorate.DecorateHomeActivity;
import app.valrelin.a15941.view.order.OrdersActivity;
import app.valrelin.a15941.view.settting.MySettingActivity;
import app.valrelin.a15941.view.settting.OpinionActivity;
import app.valrelin.a15941.view.store.MyNewShopActivity;
import app.valrelin.a15941.view.store.ScannerCameraActivity;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.customView.dialog.BaseConfirmDialog;
import com.u1city.module.a.b;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown inside MainActivity; onAttach casts its host to MainActivity. It listens for
 * guider detail info through callBackInfo.
 */
public class MainFragment extends BaseFragment implements GuiderDetailInfoModelWork.GuiderDetailInfoLisetener {
    public static final String TAG = "MainFragment";
    /**
     * Host activity, set in onAttach. Any host that is not a MainActivity makes that cast throw
     * ClassCastException.
     */
    MainActivity activity;
    AlertDialog alertDialog;
    private BindTaoBaoDialog taoBaoDialog;
    /**
     * Stays 0 until initData copies it from Account.guider, so GetGuiderHome must not run before
     * initData has set it.
     */
    private int guiderId = 0;
    private BaseDialog bankDialog;
    private DrawerLayout mDrawerLayout;
    private RefreshBroadcastReceiver receiver;// 定义广播接受类的变量
    private ImageView rivUserLogo;
    private ImageView rivMeUserLogo;
    private ImageView ivMeEditInfo;
    private LinearLayout llytMeDrawer;

    private TextView tvCustomerCountToday;
    private TextView tvMeUserName;

    private TextView tvRangking;
    private LinearLayout llMenu;
    private RelativeLayout rlytMeMsg;
    private RelativeLayout rlytMeQuestions;
    private RelativeLayout rlytMeFeedback;
    private RelativeLayout rlytMeSettings;
    private RelativeLayout rlytMeBankCard;

    private RelativeLayout rlytCustomersOderList;
    private TextView meStoreView;
    /**
     * Set from the isBindWechatPulic field in loadData and passed as the haveWX extra when
     * DownShareActivity is opened.
     */
    private int haveWX = 0;
    private int isBindTaoBao;
    /**
     * 0 (also the default before any home data arrives) sends the bank-card drawer entry to
     * BindBankCardActivity. Any other value sends it to MyBindBankActivity.
     */
    private int isBindBank;
    private boolean isFirst = true;
    /**
     * 取消&结束直播对话框
     */
    private BaseConfirmDialog liveShowCancelDialog;
    /**
     * 继续直播对话框
     */
    private BaseConfirmDialog liveShowErrorDialog;

    /**
     * Set from the guider detail info in callBackInfo, not from the home summary. It picks which
     * screen the two monthly-figure areas open, and stays 0 until that callback arrives.
     */
    private int guiderType;
    private LinearLayout bindBankLayout;
    private LinearLayout taobaoPayLayout;
    /* 基本信息获取 */
    private GuiderDetailInfoPresenter guiderDetailInfoPresenter;

    /**
     * Re-entry guard for initData. It is true only while a run is in progress, and a nested call
     * returns at once.
     */
    private boolean isIniting = false;
    private ImageView ivDecorateLabel;
    private WorkspaceMenuView menuStore;
    private WorkspaceMenuView menuVip;
    private WorkspaceMenuView menuDecorate;
    private WorkspaceMenuView menuGuider;
    private WorkspaceMenuView menuLive;
    private TextView monthTotalPerformanceTitleView;
    private TextView monthCommissionTitleView;
    /**
     * Formats amounts with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private TextView tvThisMonthTotalFee;
    private TextView tvThisMonthCommission;
    private TextView totalCommentMsgCountView;
    private TextView totalLiveTaskNumView;

    /**
     * Inflates R.layout.fragment_main through BaseFragment's own onCreateView overload, which
     * passes two extra flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_main, false, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onRefreshEvent receives
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters here. Every view field must be bound before changeDecorateLabel, setListener
     * and loadGuiderPrivateInfo use them, or those calls hit null fields.
     */
    @Override
    public void initView() {
        super.initView();
        tvThisMonthTotalFee = (TextView) findViewById(R.id.tv_thisMonthTotalFee);
        tvThisMonthCommission = (TextView) findViewById(R.id.tv_thisMonthCommission);
        tvCustomerCountToday = (TextView) findViewById(R.id.tv_customer_count_today);
        tvRangking = (TextView) findViewById(R.id.tv_rangking);

        rivUserLogo = (ImageView) findViewById(R.id.rivUserLogo);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Asks the drawer layout's parents not to intercept its touch events.
        mDrawerLayout.requestDisallowInterceptTouchEvent(true);
        llytMeDrawer = (LinearLayout) findViewById(R.id.llytMeDrawer);
        rivMeUserLogo = (ImageView) findViewById(R.id.rivMeUserLogo);
        ivMeEditInfo = (ImageView) findViewById(R.id.ivMeEditInfo);
        // Reuses the search icon slot as a scan button that opens ScannerCameraActivity.
        ImageView ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.ic_scan);
        ivSearch.setOnClickListener(onClickListener);

        tvMeUserName = (TextView) findViewById(R.id.tvMeUserName);

        rlytMeMsg = (RelativeLayout) findViewById(R.id.rlytMeMsg);
        // The system message entry is hidden, although setListener still attaches the click
        // handler to it.
        rlytMeMsg.setVisibility(View.GONE);
        rlytMeQuestions = (RelativeLayout) findViewById(R.id.rlytMeQuestions);
        rlytMeFeedback = (RelativeLayout) findViewById(R.id.rlytMeFeedback);
        rlytMeSettings = (RelativeLayout) findViewById(R.id.rlytMeSettings);
        rlytCustomersOderList = (RelativeLayout) findViewById(R.id.rlytCustomersOderList);
        rlytMeBankCard = (RelativeLayout) findViewById(R.id.rlytCustomersBankList);
        monthTotalPerformanceTitleView = (TextView) findViewById(R.id.tv_thisMonthTotalFee_title);
        monthCommissionTitleView = (TextView) findViewById(R.id.textView8);
        meStoreView = (TextView) findViewById(R.id.tvMeShopName);
        menuGuider = (WorkspaceMenuView) findViewById(R.id.menu_guider);
        menuLive = (WorkspaceMenuView) findViewById(R.id.menu_live);

        menuVip = (WorkspaceMenuView) findViewById(R.id.menu_vip);
        menuDecorate = (WorkspaceMenuView) findViewById(R.id.menu_decorate);
        menuStore = (WorkspaceMenuView) findViewById(R.id.menu_store);

        ivDecorateLabel = (ImageView) findViewById(R.id.iv_decorate_label);
        // The guider menu shows the value from Account.guiderWord followed by "说".
        menuGuider.setMenuText(Account.guiderWord(getActivity()) + "说");
        llMenu = (LinearLayout) findViewById(R.id.ll_menu);
        // Must run after llMenu, menuVip and the three menu views are bound. Through GetBuffer it
        // may also render cached home data before the server is asked.
        changeDecorateLabel();
        initBankDialog();
        initBindTaobaoDialog();
        // Asks for storage and fine-location permissions together. Nothing is done on success; on
        // failure only the request code is passed to b.b.
        com.u1city.androidframe.common.permission.a.a().a(getActivity(), new PermissionCallBack() {

            @Override
            public void onSuccess(String requestCode) {

            }

            @Override
            public void onfail(String requestCode) {
                b.b("MainFragment", "---------onfail:" + requestCode);
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");

        // setListener looks up and stores no views of its own apart from those bound above, so it
        // has to come after all the findViewById calls.
        setListener();
        // This fragment is passed as the listener, so the loaded detail comes back through
        // callBackInfo.
        guiderDetailInfoPresenter = new GuiderDetailInfoPresenter(getActivity(), MainFragment.this);
        guiderDetailInfoPresenter.load();
        // Runs on every initView. It may show the "continue live show" dialog before any home data
        // has loaded.
        checkErrorLiveShow();
    }

    /**
     * Repaints the avatar and name, then fetches or restores the home summary. It runs from
     * onResume, from the refresh broadcast and after MyInfoActivity returns RESULT_OK.
     */
    @Override
    public void initData() {
        if (isIniting) {
            return;
        }
        isIniting = true;
        // Avatar and name come from Account.guider, so they appear even before the network
        // answers.
        loadGuiderPrivateInfo();
        guiderId = Account.guider.getGuiderId();
        // When this check returns true, the summary is requested from the server. Otherwise the
        // cached copy is rendered at once and the fragment context is passed to j.c.a.
        if (com.u1city.androidframe.common.h.a.b(getActivity())) {
            GetGuiderHome();
        } else {
            GetBuffer();
            com.u1city.androidframe.common.j.c.a(getActivity());
        }
        // A stored cid of "000000" or "0" is replaced with "1". Any other value, "1" included, is
        // left as it is.
        String cid = CidStore.read(getActivity());
        if (cid.equals("000000") || cid.equals("0")) {
            CidStore.save(getActivity(), "1");
        }
        // Reset right after the calls above return. GetGuiderHome's answer comes later, through
        // its callback, after the guard is already clear.
        isIniting = false;
    }

    /**
     * Shared handler for the tiles, figures and drawer rows. Drawer rows call closeDrawer before
     * leaving, so the drawer is shut when the user comes back.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // guiderType 1 opens commission and any other value opens performance. For type 1
                // the titles are swapped in callBackInfo, so the tap matches the label shown.
                case R.id.tv_thisMonthTotalFee_title:
                case R.id.tv_thisMonthTotalFee:
                    if (guiderType == 1) {
                        startActivity(new Intent(getActivity(), MyCommissionActivity.class), false);
                    } else {
                        startActivity(new Intent(getActivity(), MyPerformanceActivity.class), false);
                    }
                    break;
                // Mirror of the case above. guiderType 0 opens commission and any other value
                // opens performance, so for type 2 both areas open MyPerformanceActivity.
                case R.id.llyt_thisMonthCommission:
                    if (guiderType == 0) {
                        startActivity(new Intent(getActivity(), MyCommissionActivity.class), false);
                    } else {
                        startActivity(new Intent(getActivity(), MyPerformanceActivity.class), false);
                    }
                    break;
                case R.id.ll_rangking://排行榜
                    MobclickAgent.onEvent(getActivity(), "PerformanceRankingsEvent");
                    startActivity(new Intent(getActivity(), PerformanceRankingActivity.class), false);
                    break;
                case R.id.llyt_customer_count_today:
                    startActivity(new Intent(getActivity(), NewMemberListActivity.class), false);
                    break;
                // Opening the decoration screen hides the new-feature label and removes the 15 top
                // padding that changeDecorateLabel added to the three tiles.
                case R.id.menu_decorate:
                    startActivity(new Intent(getActivity(), DecorateHomeActivity.class));
                    ivDecorateLabel.setVisibility(View.GONE);
                    menuStore.setPadding(0, 0, 0, 0);
                    menuVip.setPadding(0, 0, 0, 0);
                    menuDecorate.setPadding(0, 0, 0, 0);
                    break;
                case R.id.menu_store:
                    startActivity(new Intent(getActivity(), MyNewShopActivity.class), false);
                    break;
                case R.id.menu_vip:
                    MobclickAgent.onEvent(getActivity(), "CustomerDevelopmentEvent");
                    startActivity(new Intent(getActivity(), DownShareActivity.class).putExtra("haveWX", haveWX), false);
                    break;
                // Both profile entries use request code 1. onActivityResult reloads data only for
                // that code with RESULT_OK.
                case R.id.rivMeUserLogo:
                    closeDrawer();
                    startActivityForResult(new Intent(getActivity(), MyInfoActivity.class), 1);
                    break;
                case R.id.ivMeEditInfo:
                    closeDrawer();
                    startActivityForResult(new Intent(getActivity(), MyInfoActivity.class), 1);
                    break;
                case R.id.rlytCustomersOderList:

                    closeDrawer();
                    startActivity(new Intent(getActivity(), OrdersActivity.class), false);
                    break;
                // isBindBank comes from the last loadData. Before any data it is 0, so the bind
                // screen opens.
                case R.id.rlytCustomersBankList:
                    closeDrawer();
                    if (isBindBank == 0) {
                        startActivity(new Intent(getActivity(), BindBankCardActivity.class), false);
                    } else
                        startActivity(new Intent(getActivity(), MyBindBankActivity.class), false);
                    break;
                case R.id.rlytMeMsg:
                    closeDrawer();
                    startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                    break;
                case R.id.rlytMeQuestions:
                    closeDrawer();
                    startActivity(new Intent(getActivity(), AboutQuestionsActivity.class), false);
                    break;
                case R.id.rlytMeFeedback:
                    closeDrawer();
                    startActivity(new Intent(getActivity(), OpinionActivity.class), false);
                    break;
                case R.id.rlytMeSettings:
                    closeDrawer();
                    startActivity(new Intent(getActivity(), MySettingActivity.class), false);
                    break;
                case R.id.menu_guider:
                    startActivity(new Intent(getActivity(), GuiderTalkingActivity.class), false);
                    break;
                case R.id.menu_info:
                    startActivity(new Intent(getActivity(), GuideInformationActivity.class), false);
                    break;
                case R.id.menu_performance:
                    startActivity(new Intent(getActivity(), MyPerformanceActivity.class), false);
                    break;
                case R.id.menu_income:
                case R.id.menu_income_replace:
                    startActivity(new Intent(getActivity(), MyCommissionActivity.class), false);
                    break;
                case R.id.menu_analysis:
                    startActivity(new Intent(getActivity(), DataStatisticalActivity.class), false);
                    break;
                case R.id.menu_live:
                    startActivity(new Intent(getActivity(), LiveShowTaskActivity.class), false);
                    break;
                // WholesaleMall.open needs a BaseActivity, so the host has to be one for this tile
                // to work.
                case R.id.menu_wholesale:
                    WholesaleMall.open((BaseActivity) getActivity());
                    break;
                // The header avatar opens the left drawer. The drawer avatar and edit icon instead
                // close it and open MyInfoActivity.
                case R.id.rivUserLogo:
                    MobclickAgent.onEvent(getActivity(), "GuiderHomeHeadPortraitImageEvent");
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                    break;
                case R.id.iv_search:
                    startActivity(new Intent(getActivity(), ScannerCameraActivity.class), false);
                    break;
            }
        }
    };

    /**
     * 显示帮助页面
     */
    private void showHelp() {
        // Builds a full-screen help overlay from R.layout.activity_main_help, sized to the
        // display's width and height in pixels.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        Window window = alertDialog.getWindow();
        // The dialog is shown before its window content is set, so the help layout replaces the
        // content the AlertDialog installs when it first shows.
        alertDialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int cxScreen = dm.widthPixels;
        int cyScreen = dm.heightPixels;
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(cxScreen, cyScreen);
        window.setContentView(View.inflate(getActivity(), R.layout.activity_main_help, null), params);

        window.findViewById(R.id.rl_remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Attaches the same onClickListener to every clickable area. It relies on the view fields set
     * in initView, and iv_search is wired there instead of here.
     */
    public void setListener() {
        findViewById(R.id.menu_store).setOnClickListener(onClickListener);
        findViewById(R.id.menu_decorate).setOnClickListener(onClickListener);
        findViewById(R.id.menu_guider).setOnClickListener(onClickListener);
        findViewById(R.id.menu_vip).setOnClickListener(onClickListener);
        findViewById(R.id.menu_wholesale).setOnClickListener(onClickListener);
        findViewById(R.id.menu_performance).setOnClickListener(onClickListener);
        findViewById(R.id.menu_info).setOnClickListener(onClickListener);

        findViewById(R.id.ll_rangking).setOnClickListener(onClickListener);
        findViewById(R.id.tv_thisMonthTotalFee_title).setOnClickListener(onClickListener);
        findViewById(R.id.tv_thisMonthTotalFee).setOnClickListener(onClickListener);
        findViewById(R.id.llyt_thisMonthCommission).setOnClickListener(onClickListener);

        findViewById(R.id.llyt_customer_count_today).setOnClickListener(onClickListener);
        findViewById(R.id.menu_income).setOnClickListener(onClickListener);
        findViewById(R.id.menu_analysis).setOnClickListener(onClickListener);
        findViewById(R.id.menu_live).setOnClickListener(onClickListener);
        findViewById(R.id.menu_income_replace).setOnClickListener(onClickListener);

        rivUserLogo.setOnClickListener(onClickListener);
        rivMeUserLogo.setOnClickListener(onClickListener);
        ivMeEditInfo.setOnClickListener(onClickListener);
        rlytCustomersOderList.setOnClickListener(onClickListener);

        rlytMeMsg.setOnClickListener(onClickListener);
        rlytMeQuestions.setOnClickListener(onClickListener);
        rlytMeFeedback.setOnClickListener(onClickListener);
        rlytMeSettings.setOnClickListener(onClickListener);
        rlytMeBankCard.setOnClickListener(onClickListener);
    }

    /**
     * Shows the "continue live show" prompt when Account.lastLiveShow still looks unfinished; see
     * hasErrorLiveShow.
     */
    private void checkErrorLiveShow() {
        final LiveTaskBean liveTaskBean = Account.lastLiveShow();
        if (hasErrorLiveShow(liveTaskBean)) {
            // Created once and reused, so its buttons keep the liveTaskBean captured on the first
            // creation. Later calls only show it again if it is not already visible.
            if (liveShowErrorDialog == null) {
                liveShowErrorDialog = new BaseConfirmDialog(getActivity());

                // Neither the back key nor an outside tap closes it, so the user must choose
                // cancel or continue.
                liveShowErrorDialog.setCancelable(false);
                liveShowErrorDialog.setCanceledOnTouchOutside(false);

                liveShowErrorDialog.setCancelText("取消");
                liveShowErrorDialog.setConfirmText("继续");

                TextView textview = new TextView(getActivity());
                textview.setTextSize(15f);
                textview.setTextColor(getResources().getColor(R.color.dark_text_color));
                textview.setText("你的上次直播异常中断，是否继续？");
                textview.setGravity(Gravity.CENTER);
                textview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.u1city.androidframe.common.e.a.a(getActivity(), 92f)));
                liveShowErrorDialog.setBaseDialogContentView(textview);

                // Cancel does not end the show straight away; it asks again through
                // showCancelLiveShowConfirm, whose cancel button brings this dialog back.
                liveShowErrorDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveShowErrorDialog.dismiss();
                        showCancelLiveShowConfirm(String.valueOf(liveTaskBean.getLiveId()));
                    }
                });
                // Continue resumes the stream for the same live id through a new
                // LiveShowStreamingPresenter.
                liveShowErrorDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveShowErrorDialog.dismiss();
                        new LiveShowStreamingPresenter(getActivity()).continueLive(String.valueOf(liveTaskBean.getLiveId()));
                    }
                });
            }
            if (!liveShowErrorDialog.isShowing()) {
                liveShowErrorDialog.show();
            }
        }
    }

    /**
     * Returns true only when the bean is non-null, its start time has at least 16 characters and
     * parses, and fewer minutes have passed than getLiveHourInt.
     */
    private boolean hasErrorLiveShow(LiveTaskBean liveTaskBean) {
        boolean isLiveTimeBroken = false;
        // 开播至今经过的分钟数小于直播时长时，视为上次直播异常中断
        if (liveTaskBean != null) {
            String startTime = liveTaskBean.getStartTime();
            // Only the first 16 characters are kept, so any seconds part is dropped before parsing
            // with the yyyy-MM-dd HH:mm pattern.
            if (startTime.length() >= 16) {
                try {
                    startTime = startTime.substring(0, 16);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date startTimeDate = sdf.parse(startTime);
                    Date nowDate = new Date();
                    // Integer division truncates to whole minutes, so 90 seconds gives 1.
                    long interval = (nowDate.getTime() - startTimeDate.getTime()) / (60 * 1000);
                    b.b(TAG, "goTime:" + interval + " -- liveHour:" + liveTaskBean.getLiveHourInt());
                    // Example: a show that started 30 minutes ago with getLiveHourInt 60 gives 30
                    // < 60, so it counts as interrupted. At 60 minutes or more the result is
                    // false.
                    if (interval < liveTaskBean.getLiveHourInt()) {
                        isLiveTimeBroken = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return isLiveTimeBroken;
    }


    /**
     * Builds a new confirmation dialog on every call, asking whether to end the live show with the
     * given id.
     */
    private void showCancelLiveShowConfirm(final String liveId) {
        liveShowCancelDialog = new BaseConfirmDialog(getActivity());
        liveShowCancelDialog.setCancelable(false);
        liveShowCancelDialog.setCanceledOnTouchOutside(false);

        liveShowCancelDialog.setCancelText("取消");
        // Going back here re-shows liveShowErrorDialog, which checkErrorLiveShow must already have
        // created.
        liveShowCancelDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShowCancelDialog.dismiss();
                liveShowErrorDialog.show();
            }
        });
        liveShowCancelDialog.setConfirmText("结束");
        // The confirm button ends the show through LiveShowStreamingPresenter.endLive, passing
        // true as the second argument.
        liveShowCancelDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShowCancelDialog.dismiss();
                new LiveShowStreamingPresenter(getActivity()).endLive(liveId, true);
            }
        });
        TextView textview = new TextView(getActivity());
        textview.setTextSize(15f);
        textview.setTextColor(getResources().getColor(R.color.dark_text_color));
        textview.setText("确定要结束直播？");
        textview.setGravity(Gravity.CENTER);
        textview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.u1city.androidframe.common.e.a.a(getActivity(), 92f)));
        liveShowCancelDialog.setBaseDialogContentView(textview);

        if (!liveShowCancelDialog.isShowing()) {
            liveShowCancelDialog.show();
        }
    }

    /**
     * Requests the home summary for guiderId. The JSONObject callback renders it as fresh data;
     * the VolleyError callback falls back to the cached copy.
     */
    public void GetGuiderHome() {
        ApiClient.getInstance().getGuiderHome(guiderId, new com.u1city.module.a.c(
                getActivity()) {
            @Override
            public void a(JSONObject ss) {
                b.e(TAG, "GetGuiderHome:" + ss.toString());
                // isNet true means loadData will also write this response to both caches.
                MainFragment.this.loadData(ss, true);
            }

            @Override
            public void a(VolleyError error) {
                // A failed request still shows the last saved summary, or at least reveals the
                // bottom area when nothing is saved.
                MainFragment.this.GetBuffer();
            }
        });
    }

    /**
     * 加载导购私有信息
     */
    public void loadGuiderPrivateInfo() {
        // The same logo URL and default image are loaded into both the header avatar and the
        // drawer avatar.
        com.u1city.androidframe.Component.imageLoader.a.a().c(Account.guider.getGuiderLogo(),
                R.drawable.img_default_guider, rivUserLogo);
        com.u1city.androidframe.Component.imageLoader.a.a().c(Account.guider.getGuiderLogo(),
                R.drawable.img_default_guider, rivMeUserLogo);
        tvMeUserName.setText(GuiderName.get());
    }

    /**
     * Renders one home-summary response. It acts only when Code is "000"; Result holds the payload
     * as a JSON string that is parsed a second time. Missing fields fall back to their optX
     * defaults.
     */
    public void loadData(JSONObject mJson, boolean isNet) {
        JSONObject jsondata = null;
        try {
            String code = mJson.getString("Code");
            // With any other code nothing on screen changes, not even the bottom area.
            if ("000".equals(code)) {
                String result = mJson.getString("Result");
                jsondata = new JSONObject(result);
                double thisMonthTotalFee = jsondata.optDouble("thisMonthTotalFee", 0d);
                // 历史佣金
                double histroyCommission = jsondata.optDouble("histroyCommission", 0.00d);
                // 本月佣金
                double thisMonthCommission = jsondata.optDouble("thisMonthCommission", 0.00d);
                // A commission of exactly 0 keeps the literal "0.00". Any other value is formatted
                // by df, so 7.1 becomes "7.10".
                String sdfThisMonthCommission = "0.00";
                if (thisMonthCommission != 0.00d) {
                    sdfThisMonthCommission = df.format(thisMonthCommission);
                }

                // isBindWechatPulic arrives as a string. The converted number becomes haveWX and
                // is handed to c.b.a under the same key.
                haveWX = com.u1city.androidframe.common.b.b.a(jsondata.optString("isBindWechatPulic"));
                b.b("MainFragment", "isBindWechatPulic haveWX=" + haveWX);
                com.u1city.androidframe.common.c.b.a(App.getContext(), "isBindWechatPulic", haveWX);
                // The guider type from this response is stored into Account.guider. The click
                // routing still uses the guiderType field from callBackInfo.
                int type = jsondata.optInt("guiderType");
                Account.guider.setGuiderType(type);
                int rangking = jsondata.optInt("rangking");

                // The ranking number shows only when the monthly total fee is above 0. For 0 or a
                // negative value the text is "暂无".
                if (thisMonthTotalFee > 0) {
                    tvRangking.setText(rangking + "");
                } else {
                    tvRangking.setText("暂无");
                }
                // Defaults to 1, so a missing field keeps the ranking row and its divider visible.
                // Only an explicit 0 hides them.
                int showPerformanceRank = jsondata.optInt("guideAchivementRanking", 1);//是否显示排行榜(1显示，0隐藏)

                com.u1city.androidframe.common.c.b.a(App.getContext(), "guideAchivementRanking", showPerformanceRank);

                if (0 == showPerformanceRank) {
                    findViewById(R.id.view_divider_top).setVisibility(View.GONE);
                    findViewById(R.id.ll_rangking).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.view_divider_top).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_rangking).setVisibility(View.VISIBLE);
                }
                int customerTodayNum = jsondata.optInt("customerTodayNum", 0);
                int customerHaveOrderNum = jsondata.optInt("customerNum", 0);
                tvCustomerCountToday.setText(customerTodayNum + "");

                // Both binding flags default to 0 when absent; isBindBank then steers the
                // bank-card drawer entry.
                isBindTaoBao = jsondata.optInt("isBindTaoBao", 0);
                isBindBank = jsondata.optInt("isBindBank", 0);
                int isBindMobile = jsondata.optInt("isBindMobile", 0);

                rlytMeBankCard.setVisibility(View.VISIBLE);

                // 是否开通直播
                int isOpenLive = jsondata.optInt("isOpenLive", 1);
                // liveTaskNum defaults to 0 when absent, which hides the live menu badge further
                // down.
                int liveTaskNum = jsondata.optInt("liveTaskNum"); //直播任务数

                // shopType defaults to 1, which together with Account.shopMode() decides whether
                // the decoration entry appears.
                changeCenterUI(jsondata.optInt("shopType", 1));
                findViewById(R.id.llyt_bottom).setVisibility(View.VISIBLE);
                int isShowWholesaleMall = jsondata.optInt("isShowWholesaleMall");
                // Live on, wholesale off: the live tile replaces the wholesale tile, the income
                // tile is moved to menu_income_replace, and changeUI(false) centres analysis.
                if (isOpenLive == 1 && isShowWholesaleMall == 0) {
                    findViewById(R.id.menu_income_replace).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_live).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_wholesale).setVisibility(View.GONE);
                    findViewById(R.id.menu_income).setVisibility(View.GONE);
                    findViewById(R.id.view_live_invalid).setVisibility(View.GONE);
                    ((WorkspaceMenuView) findViewById(R.id.menu_performance)).setAlignParentRight();
                    ((WorkspaceMenuView) findViewById(R.id.menu_income_replace)).setAlignParentLeft();
                    ((WorkspaceMenuView) findViewById(R.id.menu_live)).setAlignParentRight();
                    changeUI(false);
                } else if (isOpenLive == 0 && isShowWholesaleMall == 0) {
                    // Live off, wholesale off: both the live and wholesale tiles are hidden, and
                    // view_live_invalid is shown in their place.
                    findViewById(R.id.menu_income_replace).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_live).setVisibility(View.GONE);
                    findViewById(R.id.menu_wholesale).setVisibility(View.GONE);
                    findViewById(R.id.menu_income).setVisibility(View.GONE);
                    findViewById(R.id.view_live_invalid).setVisibility(View.VISIBLE);
                    ((WorkspaceMenuView) findViewById(R.id.menu_performance)).setAlignParentRight();
                    ((WorkspaceMenuView) findViewById(R.id.menu_income_replace)).setAlignParentLeft();
                    changeUI(false);
                } else if (isOpenLive == 0 && isShowWholesaleMall == 1) {
                    // Live off, wholesale on: wholesale takes the right-hand slot next to
                    // menu_income_replace.
                    findViewById(R.id.menu_income_replace).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_live).setVisibility(View.GONE);
                    findViewById(R.id.menu_wholesale).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_income).setVisibility(View.GONE);
                    findViewById(R.id.view_live_invalid).setVisibility(View.GONE);
                    ((WorkspaceMenuView) findViewById(R.id.menu_performance)).setAlignParentRight();
                    ((WorkspaceMenuView) findViewById(R.id.menu_income_replace)).setAlignParentLeft();
                    ((WorkspaceMenuView) findViewById(R.id.menu_wholesale)).setAlignParentRight();
                    changeUI(false);
                } else {
                    // The remaining case covers isOpenLive 1 with isShowWholesaleMall 1, and any
                    // other values such as 2. All of live, wholesale and the original income tile
                    // are shown, and changeUI(true) relaxes the grid.
                    findViewById(R.id.menu_live).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_wholesale).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_income).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_income_replace).setVisibility(View.GONE);
                    findViewById(R.id.view_live_invalid).setVisibility(View.VISIBLE);
                    changeUI(true);
                }

                // Type 1 swaps the two numbers, matching the swapped titles in callBackInfo. With
                // fee 100 and commission 8, type 0 shows "100.00" and "8.00" and type 1 shows
                // "8.00" and "100.00". Other types leave both views unchanged.
                switch (type) {
                    case 0:
                        tvThisMonthTotalFee.setText(df.format(thisMonthTotalFee));
                        tvThisMonthCommission.setText(sdfThisMonthCommission);
                        break;
                    case 1:
                        tvThisMonthTotalFee.setText(sdfThisMonthCommission);
                        tvThisMonthCommission.setText(df.format(thisMonthTotalFee));
                        break;
                }

                // Missing means 0, which hides the badge on the guider menu.
                int noReadCommentMessageCount = jsondata.optInt("noReadCommentMessageCount", 0);//未读评论消息数量

                if (0 == noReadCommentMessageCount) {
                    menuGuider.setTvCountVisible(View.GONE);
                } else {
                    menuGuider.setTvCountVisible(View.VISIBLE);
                    // Counts are capped for display: 100 or more shows "99+", while 99 shows "99".
                    if (99 < noReadCommentMessageCount) {
                        menuGuider.setMessageCount("99+");
                    } else {
                        menuGuider.setMessageCount(noReadCommentMessageCount + "");
                    }
                }
                if (0 == liveTaskNum) {
                    menuLive.setTvCountVisible(View.GONE);
                } else {
                    menuLive.setTvCountVisible(View.VISIBLE);
                    if (99 < liveTaskNum) {
                        menuLive.setMessageCount("99+");
                    } else {
                        menuLive.setMessageCount(liveTaskNum + "");
                    }
                }
                // Only fresh responses are saved. The full response goes to HomeDataCache and the
                // Result string to GuiderHomeModelWork, so cached reloads (isNet false) never
                // write back.
                if (isNet) {
                    DataBuffer(mJson);
                    new GuiderHomeModelWork(getActivity()).saveResult(result);
                }
            }
        } catch (JSONException e) {
            // A malformed payload still reveals the bottom area, so the screen is not left with it
            // hidden.
            findViewById(R.id.llyt_bottom).setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * The decoration entry, with 30 side padding on the menu row, appears only for shopType 1 when
     * Account.shopMode() returns 2. Otherwise the entry is hidden and the vip menu is centred.
     */
    private void changeCenterUI(int shopType) {
        if (shopType == 1 && Account.shopMode() == 2) {
            findViewById(R.id.fl_decorate).setVisibility(View.VISIBLE);
            llMenu.setPadding(com.u1city.androidframe.common.e.a.a(getActivity(), 30), 0, com.u1city.androidframe.common.e.a.a(getActivity(), 30), 0);
            menuVip.setAlignParentRight();
        } else {
            findViewById(R.id.fl_decorate).setVisibility(View.GONE);
            llMenu.setPadding(0, 0, 0, 0);
            menuVip.setCenter();
        }
    }

    /**
     * 控制装修标签显示
     */
    private void changeDecorateLabel() {
        // Re-applies the centre-row layout from the cached shopType and sets up the decoration
        // label. Calling GetBuffer here also renders the whole cached summary through loadData.
        try {
            // GetBuffer runs twice here, and each call reloads the cache and re-renders it. The
            // first element's Result is read only when the check on the returned list gives false.
            if (!com.u1city.androidframe.common.b.c.b(GetBuffer())) {
                String result = GetBuffer().get(0).getString("Result");
                JSONObject jsondata = new JSONObject(result);
                changeCenterUI(jsondata.optInt("shopType", 1));
            }

            // When the stored isFirstIn flag reads false, the label shows and the three tiles get
            // 15 of top padding to make room for it. When it reads true, the label is hidden and
            // the padding is 0.
            boolean isFirstIn = com.u1city.androidframe.common.c.b.c(App.getContext(), "isFirstIn");
            ivDecorateLabel.setVisibility(isFirstIn ? View.GONE : View.VISIBLE);
            if (!isFirstIn) {
                menuStore.setPadding(0, com.u1city.androidframe.common.e.a.a(getActivity(), 15), 0, 0);
                menuVip.setPadding(0, com.u1city.androidframe.common.e.a.a(getActivity(), 15), 0, 0);
                menuDecorate.setPadding(0, com.u1city.androidframe.common.e.a.a(getActivity(), 15), 0, 0);
            } else {
                menuStore.setPadding(0, 0, 0, 0);
                menuVip.setPadding(0, 0, 0, 0);
                menuDecorate.setPadding(0, 0, 0, 0);
            }
            // true is written under isFirstIn on every call, after the read above.
            com.u1city.androidframe.common.c.b.a(App.getContext(), "isFirstIn", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjusts alignment and side margins in the lower grid. true is passed only when the live,
     * wholesale and original income tiles are all visible.
     */
    private void changeUI(boolean isPortrait) {
        WorkspaceMenuView menuInfo = (WorkspaceMenuView) findViewById(R.id.menu_info);
        WorkspaceMenuView menuPerformance = (WorkspaceMenuView) findViewById(R.id.menu_performance);
        WorkspaceMenuView menuWholesale = (WorkspaceMenuView) findViewById(R.id.menu_wholesale);
        WorkspaceMenuView menuLive = (WorkspaceMenuView) findViewById(R.id.menu_live);

        // With all tiles visible, performance and wholesale are centred, income goes right and
        // analysis goes left. Otherwise only analysis is re-centred.
        if (isPortrait) {
            menuPerformance.setCenter();
            menuWholesale.setCenter();
            ((WorkspaceMenuView) findViewById(R.id.menu_income)).setAlignParentRight();
            ((WorkspaceMenuView) findViewById(R.id.menu_analysis)).setAlignParentLeft();
        } else {
            ((WorkspaceMenuView) findViewById(R.id.menu_analysis)).setCenter();
        }
        // The four tile pairs get margins from e.a.a with 5 when true and 0 when false. Each
        // tile's parent must be a LinearLayout, or the casts throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuInfo.getLayoutParams();
        params.rightMargin = com.u1city.androidframe.common.e.a.a(getActivity(), isPortrait ? 5 : 0);
        menuInfo.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) menuPerformance.getLayoutParams();
        params.leftMargin = com.u1city.androidframe.common.e.a.a(getActivity(), isPortrait ? 5 : 0);
        menuPerformance.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) menuLive.getLayoutParams();
        params.rightMargin = com.u1city.androidframe.common.e.a.a(getActivity(), isPortrait ? 5 : 0);
        menuLive.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) menuWholesale.getLayoutParams();
        params.leftMargin = com.u1city.androidframe.common.e.a.a(getActivity(), isPortrait ? 5 : 0);
        menuWholesale.setLayoutParams(params);
    }


    /**
     * Closes the left drawer if the layout exists. The broadcast receiver can call this before
     * initView has bound the views.
     */
    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(llytMeDrawer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer is closed on every resume. initData runs only when Account.isSignedOut returns false.
        mDrawerLayout.closeDrawer(llytMeDrawer);
        if (!Account.isSignedOut(getActivity())) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Overwrites the cached home data with the raw server response, Code and Result included, so
     * loadData can parse it again later.
     */
    private void DataBuffer(JSONObject jsonObject) {//保存首页数据到本地
        HomeDataCache.from(App.getContext()).save(jsonObject);
    }

    /**
     * Reads the cached responses and renders the first one as cached data (isNet false). When
     * nothing is saved it still reveals the bottom area. The returned list may be null or empty.
     */
    private ArrayList<JSONObject> GetBuffer() {//获取本地首页数据
        ArrayList<JSONObject> jsonObjectlist = HomeDataCache.from(App.getContext()).read();
        if (jsonObjectlist != null && jsonObjectlist.size() > 0) {
            loadData(jsonObjectlist.get(0), false);
        } else {
            findViewById(R.id.llyt_bottom).setVisibility(View.VISIBLE);
        }
        return jsonObjectlist;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by the two profile entries, is handled; a RESULT_OK reply
        // reruns initData to show the edited profile.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    initData();
                }
                break;
        }
    }

    /**
     * Registers the refresh receiver on the host activity. It is paired with the unregister in
     * onDetach and exists before any view is bound.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
        receiver = new RefreshBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.u1city.shop.fragment.mainFragment");
        filter.addAction("ACTION_CLOSE_DRAWER");
        // One filter carries both actions: com.u1city.shop.fragment.mainFragment reloads the data
        // and ACTION_CLOSE_DRAWER closes the drawer.
        activity.registerReceiver(receiver, filter);
        b.b("..................onAttach..........>");
    }

    /**
     * receiver is cleared after unregistering, so a repeated detach does not unregister twice.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The two actions are checked separately, so an intent matches at most one of them.
     */
    class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.u1city.shop.fragment.mainFragment".equals(action)) {
                initData();
            }
            if ("ACTION_CLOSE_DRAWER".equals(action)) {
                closeDrawer();
            }
        }
    }

    /**
     * Confirm action of the Taobao binding dialog: it closes the dialog and asks the host
     * MainActivity to show its login dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            taoBaoDialog.dismiss();
            ((MainActivity) getActivity()).showLoginDialog();
        }
    };


    /**
     * Interface callback that only dismisses the Taobao binding dialog, which initView must
     * already have created.
     */
    @Override
    public void onRefresh() {
        taoBaoDialog.dismiss();
    }


    /**
     * Receives the guider detail loaded by guiderDetailInfoPresenter. It stores guiderType for
     * click routing, hands the bean back to the presenter's keep, and sets the figure titles and
     * the drawer's store name.
     */
    @Override
    public void callBackInfo(GuiderDetailInfoBean guiderDetailInfoBean) {
        guiderType = guiderDetailInfoBean.getGuiderType();
        guiderDetailInfoPresenter.keep(guiderDetailInfoBean);
        // Type 1 swaps the two titles, matching the swapped numbers in loadData. Other types leave
        // the titles from the layout.
        switch (guiderDetailInfoBean.getGuiderType()) {
            case 0:
                monthTotalPerformanceTitleView.setText("本月业绩(元)");
                monthCommissionTitleView.setText("本月佣金");
                break;
            case 1:
                monthTotalPerformanceTitleView.setText("本月佣金(元)");
                monthCommissionTitleView.setText("本月业绩");
                break;
        }

        if (!Account.isSignedOut(getActivity())) {
            if (guiderDetailInfoBean.getBusinessName() == null) {
                Account.guider.getBusinessName();
            } else {
                guiderDetailInfoBean.getBusinessName();
            }
        }
        meStoreView.setText(guiderDetailInfoBean.getStoreName());
    }


    /**
     * Builds and initialises the bank-binding prompt. Its three buttons all dismiss it: one opens
     * BindBankCardActivity, one shows a message and one just closes.
     */
    private void initBankDialog() {
        bankDialog = new BaseDialog(getActivity(), R.layout.dialog_bind_bank, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.go_bind_bank_btn:
                        MainFragment.this.bankDialog.dismiss();
                        MainFragment.this.startActivity(new Intent(MainFragment.this.getActivity(), BindBankCardActivity.class), false);
                        break;
                    case R.id.no_bind_bank_btn:
                        MainFragment.this.bankDialog.dismiss();
                        com.u1city.androidframe.common.j.c.b(MainFragment.this.getActivity(), "仍可以在个人中心绑定银行卡");
                        break;
                    case R.id.confirm_dialog_close_btn:
                        MainFragment.this.bankDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.go_bind_bank_btn).setOnClickListener(this);
                findViewById(R.id.no_bind_bank_btn).setOnClickListener(this);
                findViewById(R.id.confirm_dialog_close_btn).setOnClickListener(this);

                // Keeps references to two sections of the dialog layout in the fragment's
                // bindBankLayout and taobaoPayLayout fields.
                MainFragment.this.bindBankLayout = (LinearLayout) findViewById(R.id.bind_bank_layout_ll);
                MainFragment.this.taobaoPayLayout = (LinearLayout) findViewById(R.id.taobao_paysplit_ll);

            }

        };
        // init must run before the dialog is used; it triggers the initView override above, which
        // wires the buttons.
        bankDialog.init();
    }


    /**
     * Prepares the Taobao binding prompt. Its confirm button uses clickListener, which goes to
     * MainActivity.showLoginDialog.
     */
    private void initBindTaobaoDialog() {
        taoBaoDialog = new BindTaoBaoDialog(getActivity());
        taoBaoDialog.setConfirmListener(clickListener);
        taoBaoDialog.setText("为了不影响佣金的到账\n需要绑定您的淘宝账号~");
    }

    /**
     * Delivered on the main thread, so it may touch views directly. Only event type 0 is handled;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EventBean eventBean) {
        b.d("eventType == " + eventBean.getEventType());
        switch (eventBean.getEventType()) {
            // Type 0 calls onResume directly, which closes the drawer and reruns initData unless
            // Account.isSignedOut returns true.
            case 0:
                onResume();
                break;
        }
    }

}
