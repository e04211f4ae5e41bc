/*
 * Builds the home tab: a banner carousel, three four-column tile grids (breeding management,
 * ordering, services) and a rolling strip of recent messages. initView fills the grids from
 * HomeHelper, wires tile clicks to screens, and may start an app version check through
 * AllenVersionChecker. loadData reads the stored user id and asks the presenter for messages. The
 * presenter's answer arrives in listMessageByCriteriaSuccess, which fills messageList and hands
 * the message bodies to the looper view. Event-bus events re-run loadData or checkFinance, so
 * other screens can refresh this tab without holding a reference to it.
 */
package com.garvevex.qns.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.BaseApplication;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.HomeAdapter;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.DataBox;
import com.garvevex.qns.user.bean.HomeModuleBean;
import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.VersionInfoBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.constant.URLConstants;
import com.garvevex.qns.user.core.BaseFragment;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.impl.HomePresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.HomePresenter;
import com.garvevex.qns.user.ui.WebViewActivity;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.BatchActivity;
import com.garvevex.qns.user.ui.activity.BookChickenActivity;
import com.garvevex.qns.user.ui.activity.BookFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.MessageListActivity;
import com.garvevex.qns.user.ui.activity.OrderAccountActivity;
import com.garvevex.qns.user.ui.activity.OutOfBarActivity;
import com.garvevex.qns.user.util.BannerImageLoader;
import com.garvevex.qns.user.util.HomeHelper;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.view.LooperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivinia.xjlutils.tools.AppApplicationMgr;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import com.garvevex.qns.user.core.view.LoadingPage;

/**
 * desc: 首页
 */
public class HomeFragment extends BaseFragment<HomePresenterImpl> implements HomePresenter.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Image carousel, filled once in initView from DataBox.bannerModels().
     */
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.manage_rv)
    RecyclerView manageRV;

    @BindView(R.id.order_rv)
    RecyclerView orderRV;

    @BindView(R.id.service_rv)
    RecyclerView serviceRV;

    /**
     * Scrolls the body text of each entry in messageList; setMessage sets its content.
     */
    @BindView(R.id.tv_looper)
    LooperTextView looperView;

    /**
     * Container for the message strip; hidden whenever the latest response holds no messages.
     */
    @BindView(R.id.rl_message)
    RelativeLayout messageRL;

    /**
     * Shown and hidden together with serviceRV by checkFinance.
     */
    @BindView(R.id.tv_info)
    TextView infoTV;

    /**
     * Each grid has its own adapter, and each adapter's click listener switches on the tile's
     * module type.
     */
    private HomeAdapter breedAdapter;

    private HomeAdapter orderAdapter;

    private HomeAdapter serviceAdapter;

    /**
     * Shared by the order-tile branches; each branch builds a new Intent before adding extras, so
     * no extras carry over from a previous click.
     */
    private Intent intent;

    /**
     * Owned by this fragment and refilled on each successful message response, so it always
     * mirrors the latest response.
     */
    private List<MessageBean.ListBean> messageList = new ArrayList<>();

    /**
     * Cached from SPUtils in loadData; -100 marks "no stored user".
     */
    private int toUserId;

    // 版本更新弹出窗口
    private DownloadBuilder downloadBuilder;

    // 防止版本更新检测重复提示
    private boolean isCheckedUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        // Builds a Dagger component with a new ApiModule and injects this fragment's dependencies
        // through it.
        DaggerApiComponent
                .builder()
                .apiModule(new ApiModule())
                .build()
                .injectHomeFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Light status bar colour with dark icons, so the icons stay readable on the pale
        // background.
        mImmersionBar.statusBarColor(R.color.color_fafafa)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    protected void initView() {
        // Runs before the grids are set up, so the service grid and info text start with the right
        // visibility for the stored login.
        checkFinance();
        // 养殖管理
        breedAdapter = new HomeAdapter(HomeHelper.initBreedingModule());
        // Four columns, vertical; a module list of 6 tiles lays out as one row of 4 and one of 2.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        manageRV.setLayoutManager(manager);
        breedAdapter.bindToRecyclerView(manageRV);
        breedAdapter.setOnItemClickListener((adapter, view, i) -> {
            // When isNeedLogin() returns true the tap is dropped and no screen opens.
            if (isNeedLogin()) {
                return;
            }
            HomeModuleBean item = (HomeModuleBean) adapter.getItem(i);
            // Tiles whose type has no case here do nothing when tapped.
            switch (item.getModuleType()) {
                case ALARM:
                    startActivity(getActivity(), AlarmActivity.class);
                    break;
                case BATCH:
                    startActivity(getActivity(), BatchActivity.class);
                    break;
                case ENVIRONMENT_MONITOR:
                    startActivity(getActivity(), EnvironmentMonitorActivity.class);
                    break;
                case FEED:
                    // The feed tile opens the batch chooser rather than a feed screen directly.
                    startActivity(getActivity(), ChooseBatchActivity.class);
                    break;
                case OUT_OF_BAR:
                    startActivity(getActivity(), OutOfBarActivity.class);
                    break;
                default:
                    break;
            }
        });
        // The grid has a fixed size and takes no part in nested scrolling, so scroll gestures move
        // the enclosing page instead of the grid.
        manageRV.setHasFixedSize(true);
        manageRV.setNestedScrollingEnabled(false);


        // 我要订
        orderAdapter = new HomeAdapter(HomeHelper.initOrderModule());
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        orderRV.setLayoutManager(manager1);
        orderAdapter.bindToRecyclerView(orderRV);
        orderAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (isNeedLogin()) {
                return;
            }
            HomeModuleBean item = (HomeModuleBean) adapter.getItem(i);
            switch (item.getModuleType()) {
                case BOOK_FODDER:
                    // 订饲料
                    intent = new Intent(getActivity(), BookFeedMedicinalActivity.class);
                    // BookFeedMedicinalActivity serves both feed and medicine; the two branches
                    // differ only in category (3 here, 1 for medicine), title and productType.
                    intent.putExtra("category", 3);
                    intent.putExtra("titleName", "订饲料");
                    intent.putExtra("productType", "饲料");
                    startActivity(intent);
                    break;
                case BOOK_MEDICINE:
                    // 订药品
                    intent = new Intent(getActivity(), BookFeedMedicinalActivity.class);
                    intent.putExtra("category", 1);
                    intent.putExtra("titleName", "订药品");
                    intent.putExtra("productType", "药品");
                    startActivity(intent);
                    break;
                case BOOK_CHICKEN:
                    // 订鸡苗
                    intent = new Intent(getActivity(), BookChickenActivity.class);
                    // Chicken ordering uses category 2 and passes no titleName extra, unlike the
                    // other two order branches.
                    intent.putExtra("category", 2);
                    intent.putExtra("productType", "种苗");
                    startActivity(intent);
                    break;
                case ORDER_SEARCH:
                    startActivity(getActivity(), LookOrderActivity.class);
                    break;
                case ORDER_ACCOUNT:
                    startActivity(getActivity(), OrderAccountActivity.class);
                    break;
                default:
                    break;
            }
        });
        orderRV.setHasFixedSize(true);
        orderRV.setNestedScrollingEnabled(false);


        // 服务
        serviceAdapter = new HomeAdapter(HomeHelper.initServiceModule());
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        serviceRV.setLayoutManager(manager2);
        serviceAdapter.bindToRecyclerView(serviceRV);
        serviceAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Only the first service tile reacts to taps, and it does so without the login check
            // the other grids use.
            if (i == 0) {
                startActivity(getActivity(), WebViewActivity.class);
            }
        });
        serviceRV.setHasFixedSize(true);
        serviceRV.setNestedScrollingEnabled(false);


        // 滚动广告图
        banner.setImages(DataBox.bannerModels())
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(7)
                .setOnBannerListener(position -> {

                })
                .start();

        // 去更新版本
        if (!isCheckedUpdate && !BaseApplication.isTestServer) {
            // isCheckedUpdate is set only in the success callback, so a failed request leaves the
            // check open for the next initView.
            requestVersionCode();
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // Events with other ids are ignored.
        switch (event._id) {
            case R.id.event_update_HomeFragment:
                // 加载首页数据
                loadData();
                break;
            case R.id.event_update_finance:
                // 账单结算
                checkFinance();
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否能进入财务结算界面
     */
    private void checkFinance() {
        // Finance is hidden when no token is stored, or when the stored phone number equals this
        // fixed value; either condition alone hides it.
        boolean hideFinance = TextUtils.isEmpty(SPUtils.getInstance().getString("token"))
                || TextUtils.equals(SPUtils.getInstance().getString("phoneNumber"), "13900000000");
        if (hideFinance) {
            serviceRV.setVisibility(View.GONE);
            infoTV.setVisibility(View.GONE);
        } else {
            serviceRV.setVisibility(View.VISIBLE);
            infoTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // -100 is the default meaning no stored user id. In that case no request is sent and
        // setState(LoadingPage.STATE_SUCCESS) runs instead.
        toUserId = SPUtils.getInstance().getInt("toUserId", -100);
        if (toUserId != -100) {
            // Sends the arguments 1 and 3 along with the user id; the result comes back through
            // listMessageByCriteriaSuccess.
            mPresenter.listMessageByCriteria(1, 3, toUserId);
        } else {
            setState(LoadingPage.STATE_SUCCESS);
        }
    }

    @Override
    public boolean enableEvent() {
        return true;
    }

    @Override
    protected boolean isUsedInViewPager() {
        return false;
    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> response) {

    }

    @Override
    public void listMessageByCriteriaSuccess(BaseResponseBean<MessageBean> responseBean) {
        // Clear-then-add replaces the previous messages instead of appending to them.
        messageList.clear();
        messageList.addAll(responseBean.getData().getList());

        // An empty list hides the whole strip, and setMessage is skipped.
        if (messageList.size() == 0) {
            messageRL.setVisibility(View.GONE);
        } else {
            messageRL.setVisibility(View.VISIBLE);
            setMessage();
        }
    }

    private void setMessage() {
        // Keeps the message order; three messages give three tips in the same sequence.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            list.add(messageList.get(i).getBody());
        }
        looperView.setTipList(list);
        // The listener is set again on every refresh, replacing the old one; a tap opens the full
        // message list.
        looperView.setOnClickListener((view) -> {
            startActivity(getActivity(), MessageListActivity.class);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void insertVersionAppSuccess() {
        // Callback from the presenter after a version record is inserted; it only shows a toast.
        ToastUtils.showShort("插入版本号成功^_^，请将开关关闭！！！");
    }

    /**
     * app版本更新
     */
    private void requestVersionCode() {
        // The request carries the app package name, read from a string resource, as a query
        // parameter and the stored login token as a header.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("appPackage", getResources().getString(R.string.package_name));
        headers.put("token", SPUtils.getInstance().getString("token"));
        // GET request to the server's latest-version endpoint; the listener's return value decides
        // whether an update dialog appears.
        downloadBuilder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(URLConstants.SERVER_URL + "comp/getLatestVersionApp")
                .setHttpHeaders(headers)
                .setRequestMethod(HttpRequestMethod.GET)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        LogUtils.dTag("xjlNet", "版本信息：" + result);
                        // Marked as checked before parsing, so any successful response stops
                        // repeat checks for the rest of this fragment's life.
                        isCheckedUpdate = true;
                        VersionInfoBean versionInfoBean = new Gson().fromJson(result, VersionInfoBean.class);
                        //检测是否需要更新,更新则返回信息，否则返回null
                        if (checkVersionCode(versionInfoBean)) {
                            if (versionInfoBean.getData().isForceUpdate()) {
                                // For a forced update, the listener calls
                                // ActivityManager.killAll() when the checker reports a forced
                                // update.
                                downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                                    @Override
                                    public void onShouldForceUpdate() {
                                        ActivityManager.getInstance().killAll();
                                    }
                                });
                            }
                            return crateUIData(versionInfoBean);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtils.dTag("xjlNet", "获取最新版本号失败：message=" + message);
                    }
                });
        // These options are set on the builder before executeMission starts it with this
        // fragment's activity.
        downloadBuilder.setForceRedownload(true);
        downloadBuilder.setShowDownloadingDialog(true);
        downloadBuilder.executeMission(getActivity());
    }

    /**
     * 检测是否需要更新
     */
    private boolean checkVersionCode(VersionInfoBean bean) {
        // Strictly greater: a server code of 12 against an installed 12 gives false, so equal
        // versions never prompt.
        return bean.getData().getVersionCode() > AppApplicationMgr.getVersionCode(UIUtils.getContext());
    }

    /**
     * 更新弹窗
     */
    private UIData crateUIData(VersionInfoBean bean) {
        // The dialog title comes from a string resource; the download URL and release notes come
        // from the server response.
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.update_title));
        uiData.setDownloadUrl(bean.getData().getResourceUrl());
        uiData.setContent(bean.getData().getNotes());
        return uiData;
    }
}
