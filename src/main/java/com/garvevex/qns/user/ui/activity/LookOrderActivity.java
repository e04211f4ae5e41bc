/*
 * Shows a paged list of orders filtered by a status tab, and lets the user open, cancel or sign
 * for an order. Tab clicks, pull-to-refresh, the update event and a successful cancel all go
 * through loadData, which resets pageNum to 1 before asking the presenter for data; load-more asks
 * for the next page instead. Results arrive in refreshView, which uses pageNum to decide between
 * replacing and appending, so pageNum must be set before each request. The shared status field
 * carries the chosen tab's code into every request.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.LookOrderAdapter;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.LookOrderPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.LookOrderPresenter;
import com.garvevex.qns.user.util.DialogUtil;
import com.garvevex.qns.user.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Acts as the presenter's view and as both the refresh and the load-more listener of
 * swipe_refresh_layout.
 */
public class LookOrderActivity extends CommonLoadingBaseActivity<LookOrderPresenterImpl> implements LookOrderPresenter.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Tab order matters: the click handler in initMagicIndicator maps the tab index, not the
     * text, to a status code.
     */
    protected String[] tabNameList = {"全部", "已下单", "配送中", "已签收"};

    @BindView(R.id.magic_indicator_open)
    public MagicIndicator magic_indicator_open;

    /**
     * Only keeps the indicator's selected tab in step with clicks; no fragments are switched
     * through it here.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private LookOrderAdapter lookOrderAdapter;


    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    //列表数据
    private List<LookOrderBean.LookOrderListBean> lookOrderList;
    //批次id
    private int batchId;
    /**
     * Reused for every cancel request and cleared before the single order id is added.
     */
    private List<Integer> ids;
    /**
     * Passed unchanged into every list request.
     */
    private String productType;
    private Intent intent;
    private UIAlertDialog uiAlertDialog;
    /**
     * One listener serves both buttons of the cancel dialog.
     */
    private AlertDialogClickListener alertDialogClickListener;
    /**
     * Row index of the order awaiting cancel confirmation, set when its cancel button is tapped
     * and read when the dialog is confirmed.
     */
    private int pos;
    //订单状态
    private int status;

    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;

    @Override
    protected void initInject() {
        // The presenter must be injected before loadData runs, since every request goes through
        // mPresenter.
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectLookReportActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Hides the inherited title bar; back and search are handled by this activity's own
        // onClick.
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes refreshView replace the list instead of appending to it.
        pageNum = 1;
        mPresenter.getCustomerInfo(batchId, pageNum, status, pageSize, productType);
    }

    @Override
    protected void initViewOfContentLayout() {
        initMagicIndicator(magic_indicator_open);
        lookOrderList = new ArrayList<>();
        ids = new ArrayList<>();

        // The adapter starts with this list; refreshView later hands it each new list via
        // setNewData.
        lookOrderAdapter = new LookOrderAdapter(lookOrderList);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lookOrderAdapter.bindToRecyclerView(recycler_view);
        lookOrderAdapter.openLoadAnimation();
        // Shown while the list is empty, for example when a status tab has no orders.
        lookOrderAdapter.setEmptyView(R.layout.no_data);
        // Handles taps on child views of a row: ll opens the order detail, tv_cancle asks to
        // cancel, tv_ok opens signing.
        lookOrderAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            switch (view.getId()) {
                case R.id.ll:
                    intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("id", lookOrderList.get(pos).getId());
                    startActivity(intent);
                    break;
                case R.id.tv_cancle:
                    // Stored because the dialog callback runs later and has no row position of its
                    // own.
                    this.pos = pos;
                    showDialog();

                    break;
                case R.id.tv_ok:
                    //订单部分出库或已出库时才可以签收
                    if ("部分出库".equals(lookOrderList.get(pos).getStrStatus()) || "已出库".equals(lookOrderList.get(pos).getStrStatus())) {
                        //种苗订单跳转种苗签收页面，其余跳转饲料兽药签收页面
                        if ("种苗".equals(lookOrderList.get(pos).getProductType())) {
                            // Seedling orders send only the first line item plus the total
                            // quantity over all items.
                            intent = new Intent(this, OrderSignChickenActivity.class);
                            intent.putExtra("plantId", lookOrderList.get(pos).getPlantId());
                            intent.putExtra("batchId", lookOrderList.get(pos).getBatchId());
                            intent.putExtra("orderId", lookOrderList.get(pos).getId());
                            //只传递第一条数据
                            if (lookOrderList.get(pos).getSalesOrderItems().size() > 0) {
                                intent.putExtra("salesOrderItems", lookOrderList.get(pos).getSalesOrderItems().get(0));
                                // Example: items with quantities 100 and 50 give orderNum 150,
                                // while only the first item is passed.
                                int orderNum = 0;
                                for (int i = 0; i < lookOrderList.get(pos).getSalesOrderItems().size(); i++) {
                                    orderNum += lookOrderList.get(pos).getSalesOrderItems().get(i).getSalesQuantity();
                                }
                                intent.putExtra("orderNum", orderNum);
                            }

                        } else {
                            // Other products send the whole item list; the cast selects the
                            // Serializable overload of putExtra, so the list must be serializable
                            // at run time.
                            intent = new Intent(this, OrderSignFeedMedicinalActivity.class);
                            intent.putExtra("plantId", lookOrderList.get(pos).getPlantId());
                            intent.putExtra("batchId", lookOrderList.get(pos).getBatchId());
                            intent.putExtra("orderId", lookOrderList.get(pos).getId());
                            if (lookOrderList.get(pos).getSalesOrderItems().size() > 0) {
                                intent.putExtra("salesOrderItems", (Serializable) lookOrderList.get(pos).getSalesOrderItems());
                            }
                        }
                        startActivity(intent);
                    }


                    break;
            }
        });
        // Created before any dialog can be shown, since showDialog hands it to both buttons.
        alertDialogClickListener = new AlertDialogClickListener();

        swipe_refresh_layout.setOnLoadMoreListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    private void showDialog() {
        // Built once and reused for every cancel; the message names no order, so one instance fits
        // every row.
        if (uiAlertDialog == null) {
            uiAlertDialog = new UIAlertDialog.DividerIOSBuilder(this)
                    .setTitle("")
                    .setMessage("确定取消吗？")
                    .setMessageTextColorResource(R.color.color_333333)
                    .setNegativeButton("取消", alertDialogClickListener)
                    .setNegativeButtonTextColorResource(R.color.color_333333)
                    .setPositiveButton("确认", alertDialogClickListener)
                    .setMinHeight(SizeUtil.dp2px(150))
                    .setPositiveButtonTextColorResource(R.color.color_09BB07)
                    .create()
                    .setDimAmount(0.5f);
        }
        uiAlertDialog.show();
    }

    private class AlertDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // Clearing keeps ids from earlier cancels out of this request.
                    ids.clear();
                    ids.add(lookOrderList.get(pos).getId());
                    mPresenter.cancelOrder(ids);

                    break;
            }
        }
    }


    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("取消成功");
        // Reloads from page 1 so the cancelled order's new state is shown.
        loadData();
    }

    @Override
    public void refreshView(BaseResponseBean<LookOrderBean> lookOrderBeanBaseResponseBean) {
        // pageNum is 1 after loadData and above 1 after onLoadMore, so this tells a fresh load
        // from an appended page.
        if (pageNum <= 1) {
            swipe_refresh_layout.finishRefresh(true);
            // Takes the response list itself as lookOrderList, so row clicks index into the same
            // list the adapter shows.
            lookOrderList = lookOrderBeanBaseResponseBean.getData().getList();
        } else {
            swipe_refresh_layout.finishLoadMore(true);
            lookOrderList.addAll(lookOrderBeanBaseResponseBean.getData().getList());
        }
        // Turns load-more off on the last page and back on otherwise, so a refresh re-enables it
        // after the list ran out.
        if (!lookOrderBeanBaseResponseBean.getData().isHasNextPage()) {
            swipe_refresh_layout.setNoMoreData(true);
        } else {
            swipe_refresh_layout.setNoMoreData(false);
        }
        lookOrderAdapter.setNewData(lookOrderList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment requests the following page: after page 1 this asks for page 2.
        mPresenter.getCustomerInfo(batchId, ++pageNum, status, pageSize, productType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();

    }

    private void initMagicIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNameList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                TypedValue typedValue = new TypedValue();
                // The text size comes from a float dimension resource read as a raw value, then
                // applied in sp.
                UIUtils.getResources().getValue(R.dimen.float_14, typedValue, true);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedValue.getFloat());
                colorTransitionPagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_9b9b9b));
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_33ad37));
                colorTransitionPagerTitleView.setText(tabNameList[i]);

                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Moves the indicator line to the clicked tab.
                    mFragmentContainerHelper.handlePageSelected(i);
                    // Each branch stores the tab's status code before loading, because loadData
                    // reads status for the request.
                    switch (i) {
                        case 0:
                            status = 0;
                            loadData();
                            break;
                        case 1:
                            status = 2;
                            loadData();
                            break;
                        case 2:
                            status = 24;
                            loadData();
                            break;
                        case 3:
                            status = 26;
                            loadData();
                            break;
                    }
                    loadData();
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(UIUtils.getColor(R.color.color_33ad37));
                // Line height is given in pixels, while the Y offset is converted from 1 dp.
                indicator.setLineHeight(3);
                indicator.setYOffset(UIUtil.dip2px(UIUtils.getContext(), 1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Attaching lets handlePageSelected drive this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_look_order;
    }

    /**
     * Click listeners for these two ids are set up by LookOrderActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.iv_find})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_find:
                startActivity(new Intent(this, SearchOrderActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean enableEvent() {
        // Opts into the event bus so that onEventMainThread receives events.
        return true;
    }

    @Override
    public void onEventMainThread(Event event) {
        // Any other event id is ignored.
        if (event._id == R.id.event_update_order_list) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be open so it does not stay on screen after the
        // activity is gone.
        DialogUtil.dismissLoadingDialog();
    }
}
