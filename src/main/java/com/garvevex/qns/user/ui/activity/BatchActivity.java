/*
 * Shows a paged, pull-to-refresh list of batches filtered by status codes 1, 2 and 3, fetched
 * through the presenter, and routes taps on a batch or on one of its nested sales orders to
 * detail, alarm, sign-off or creation screens. loadData resets to page 1 and onLoadMore advances
 * pageNum. refreshView then replaces or appends to the shared datas list depending on pageNum, and
 * switches between the list and the empty create panel. Order cancellation goes through a confirm
 * dialog: the adapter callback stores the batch and order positions in pPos/cPos, and the dialog's
 * positive button reads them back. Successful cancels and a matching bus event reload page 1.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.BreedingBatchAdapter;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BatchPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BatchPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;

/**
 * Serves as the presenter's view and as the refresh layout's listener for both pull-down refresh
 * and load-more.
 */
public class BatchActivity extends CommonLoadingBaseActivity<BatchPresenterImpl> implements BatchPresenter.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_create)
    LinearLayout createLL;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    protected BreedingBatchAdapter mAdapter;
    /**
     * Backing list shared with the adapter; refreshView changes it in place and passes the same
     * instance back through setNewData.
     */
    protected List<BatchBean.ListBean> datas = new ArrayList<>();
    protected TextView rightTV;
    /**
     * Status filter sent with every list request, on both first load and load-more; filled in
     * initUI.
     */
    protected List<Integer> statusList = new ArrayList<>();

    private AlertDialogClickListener alertDialogClickListener;
    /**
     * Batch (parent) and sales order (child) positions of the order awaiting cancel confirmation;
     * set just before showDialog and read when the user confirms.
     */
    private int pPos;
    private int cPos;
    /**
     * Reused holder for the single order id passed to cancelOrder; created in
     * initViewOfContentLayout.
     */
    private List<Integer> ids;
    /**
     * Most recently built navigation intent; each click path overwrites it before calling
     * startActivity.
     */
    private Intent intent;

    /**
     * Built on the first showDialog call and reused afterwards.
     */
    private UIAlertDialog uiAlertDialog;

    @Override
    protected void initUI() {
        super.initUI();
        // Status codes 1, 2 and 3 form the filter passed to listBatchByCriteria.
        statusList.add(1);
        statusList.add(2);
        statusList.add(3);
    }

    /**
     * Set to this in initViewOfContentLayout; OnClick uses it to open the creation screen.
     */
    private Activity context;

    @Override
    protected void initInject() {
        // Builds the Dagger component with a fresh ApiModule and injects this activity's
        // dependencies.
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build().injectBatchActivity(this);
    }

    @Override
    protected void loadData() {
        // Restarting at page 1 makes refreshView take its replace branch; the trailing 0 argument
        // is also sent unchanged on load-more.
        pageNum = 1;
        mPresenter.listBatchByCriteria(pageNum, pageSize, statusList, 0);
    }

    @Override
    public void createBatchSuccess() {
        //新建批次成功
    }

    @Override
    public boolean enableEvent() {
        return true;
    }

    @Override
    protected void initViewOfContentLayout() {
        context = this;
        initTitle(titleBar, "在养查询");
        ids = new ArrayList<>();
        // The right-hand title text works as the link to the history screen.
        rightTV = titleBar.getTextView(Gravity.RIGHT);
        rightTV.setText("历史");
        rightTV.setOnClickListener(v -> startActivity(this, HistoryBatchActivity.class));
        // The adapter reports clicks inside a batch's nested sales orders as (batch position,
        // order position, action index): 0 opens the order detail, 1 asks to cancel the order, and
        // 2 opens a sign-off screen.
        mAdapter = new BreedingBatchAdapter(datas, (pPos, cPos, index) -> {
            switch (index) {
                case 0:
                    intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("id", datas.get(pPos).getSalesOrderList().get(cPos).getId());
                    startActivity(intent);
                    break;
                case 1:
                    // The lambda parameters shadow the fields, so this. is needed to keep the
                    // positions for the dialog listener.
                    this.pPos = pPos;
                    this.cPos = cPos;
                    showDialog();
                    break;
                case 2:
                    // Sign-off opens only when the order's status string reads partially or fully
                    // shipped out; any other status makes this case do nothing.
                    if ("部分出库".equals(datas.get(pPos).getSalesOrderList().get(cPos).getStrStatus()) || "已出库".equals(datas.get(pPos).getSalesOrderList().get(cPos).getStrStatus())) {
                        // Seedling orders go to the chicken sign-off screen with the first item
                        // plus a summed quantity; every other product type goes to the
                        // feed/medicine screen with the whole item list.
                        if ("种苗".equals(datas.get(pPos).getSalesOrderList().get(cPos).getProductType())) {
                            intent = new Intent(this, OrderSignChickenActivity.class);
                            intent.putExtra("plantId", datas.get(pPos).getSalesOrderList().get(cPos).getPlantId());//站点id
                            intent.putExtra("batchId", datas.get(pPos).getSalesOrderList().get(cPos).getBatchId());//批次id
                            intent.putExtra("orderId", datas.get(pPos).getSalesOrderList().get(cPos).getId());//订单id（出库单id）
                            // With an empty item list, neither salesOrderItems nor orderNum is
                            // put, so the target screen receives no such extras.
                            if (datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems().size() > 0) {
                                intent.putExtra("salesOrderItems", datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems().get(0));
                                // Sums salesQuantity over every item; for example, items of 300
                                // and 200 give an orderNum of 500.
                                int orderNUm = 0;
                                for (int i = 0; i < datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems().size(); i++) {
                                    orderNUm += datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems().get(i).getSalesQuantity();
                                }
                                intent.putExtra("orderNum", orderNUm);//出库数量
                            }
                        } else {
                            intent = new Intent(this, OrderSignFeedMedicinalActivity.class);
                            intent.putExtra("plantId", datas.get(pPos).getSalesOrderList().get(cPos).getPlantId());//站点id
                            intent.putExtra("batchId", datas.get(pPos).getSalesOrderList().get(cPos).getBatchId());//批次id
                            intent.putExtra("orderId", datas.get(pPos).getSalesOrderList().get(cPos).getId());//订单id（出库单id）
                            if (datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems().size() > 0) {
                                // The whole item list is passed as one Serializable extra, unlike
                                // the seedling path, which passes only the first item.
                                intent.putExtra("salesOrderItems", (Serializable) datas.get(pPos).getSalesOrderList().get(cPos).getSalesOrderItems());
                            }
                        }
                        startActivity(intent);
                    }
                    break;
            }
        });
        // Vertical list that is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Handles child-view clicks on a batch row; position indexes datas, the same list the
        // adapter shows.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rtv_delete:
                    // Cancels the whole batch at once, with no confirm dialog; cancelBatchSuccess
                    // then reloads.
                    mPresenter.cancelBatch(datas.get(position).getId());
                    break;
                case R.id.ll_warning:
                    // Passes the batch's plant id to the alarm screen.
                    startWithIntActivity(this, AlarmActivity.class, datas.get(position).getPlantId());
                    break;
                // The four detail cases differ only in recordType (9, 1, 2, 3) and titleName; all
                // open BatchDetailActivity with the same batch fields.
                case R.id.ll_death:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", datas.get(position).getId()); //批次id
                    intent.putExtra("recordType", 9);//类型id
                    intent.putExtra("titleName", "死淘详情");//title名字
                    intent.putExtra("batchNum", datas.get(position).getBatchNumber());//批次号
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(datas.get(position).getStartFeedingDate())));//进鸡时间  date类型返回的是ms要转化为年月日
                    intent.putExtra("chickenNum", datas.get(position).getNeedQuantity());//进鸡数量
                    intent.putExtra("unit", datas.get(position).getUnit());//鸡的单位
                    startActivity(intent);
                    break;
                case R.id.ll_feed:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", datas.get(position).getId()); //批次id
                    intent.putExtra("recordType", 1);//类型id
                    intent.putExtra("titleName", "喂料详情");//title名字
                    intent.putExtra("batchNum", datas.get(position).getBatchNumber());//批次号
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(datas.get(position).getStartFeedingDate())));//进鸡时间  date类型返回的是ms要转化为年月日
                    intent.putExtra("chickenNum", datas.get(position).getNeedQuantity());//进鸡数量
                    intent.putExtra("unit", datas.get(position).getUnit());//鸡的单位
                    startActivity(intent);
                    break;
                case R.id.ll_water:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", datas.get(position).getId()); //批次id
                    intent.putExtra("recordType", 2);//类型id
                    intent.putExtra("titleName", "喂水详情");//title名字
                    intent.putExtra("batchNum", datas.get(position).getBatchNumber());//批次号
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(datas.get(position).getStartFeedingDate())));//进鸡时间  date类型返回的是ms要转化为年月日
                    intent.putExtra("chickenNum", datas.get(position).getNeedQuantity());//进鸡数量
                    intent.putExtra("unit", datas.get(position).getUnit());//鸡的单位
                    startActivity(intent);
                    break;
                case R.id.ll_medicinal:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", datas.get(position).getId()); //批次id
                    intent.putExtra("recordType", 3);//类型id
                    intent.putExtra("titleName", "喂药详情");//title名字
                    intent.putExtra("batchNum", datas.get(position).getBatchNumber());//批次号
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(datas.get(position).getStartFeedingDate())));//进鸡时间  date类型返回的是ms要转化为年月日
                    intent.putExtra("chickenNum", datas.get(position).getNeedQuantity());//进鸡数量
                    intent.putExtra("unit", datas.get(position).getUnit());//鸡的单位
                    startActivity(intent);
                    break;
            }
        });
        // Must exist before showDialog first builds the dialog, because the builder captures this
        // listener for both buttons.
        alertDialogClickListener = new AlertDialogClickListener();
        // This activity handles both pull-to-refresh and load-more.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * The negative button only dismisses; the positive button sends a one-id cancel request for
     * the order at pPos/cPos recorded by the adapter callback.
     */
    private class AlertDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // Clearing the shared list first ensures only the currently selected order id
                    // is sent.
                    ids.clear();
                    ids.add(datas.get(pPos).getSalesOrderList().get(cPos).getId());
                    mPresenter.cancelOrder(ids);
                    break;
            }
        }
    }

    private void showDialog() {
        // The dialog is reused, but its listener reads pPos/cPos at click time, so each showing
        // acts on the newest selection.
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
                    .create();
            uiAlertDialog.setDimAmount(0.5f);
        }
        uiAlertDialog.show();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    public void onEventMainThread(Event event) {
        // Only the batch-update event triggers a reload; other events are ignored.
        if (event._id == R.id.event_update_BatchActivity) {
            loadData();
        }
    }

    @Optional
    @OnClick({R.id.fab, R.id.rtv_create})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
            case R.id.rtv_create:
                startActivity(context, CreateBatchActivity.class);
                break;
        }
    }

    /**
     * These callbacks do nothing on this screen; they exist only to complete the view interface.
     */
    @Override
    public void listBatchByCurrentUserSuccess(BaseResponseBean<List<BreedingBatchListBean>> baseResponseBean) {
    }

    @Override
    public void listFreePlantByCustomerIdSuccess(BaseResponseBean<List<PlantBean>> baseResponseBean) {
    }

    @Override
    public void getUnitSuccess(BaseResponseBean<GetUnitBean> baseResponseBean) {
    }

    @Override
    public void historyBatchDetailSuccess(BaseResponseBean<HistoryBatchDetailBean> baseResponseBean) {
    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> baseResponseBean) {
        // A pageNum of 1 or less means a fresh load, so the refresh is finished and the list
        // replaced; otherwise load-more is finished and the new page appended.
        if (pageNum <= 1) {
            mSwipeRefreshLayout.finishRefresh(true);
            datas.clear();
            datas.addAll(baseResponseBean.getData().getList());
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(baseResponseBean.getData().getList());
        }

        // Tells the refresh layout whether more pages can be loaded; setting false on a later
        // result turns load-more back on after the end was reached.
        if (!baseResponseBean.getData().isHasNextPage()) {
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        // With no batches at all, the list is hidden and the create panel is shown instead.
        if (datas.size() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            createLL.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            createLL.setVisibility(View.GONE);
            // Passes the same datas instance back to the adapter to refresh the rows.
            mAdapter.setNewData(datas);
        }
    }

    /**
     * Both cancel results reload from page 1, so any pages loaded beyond the first are dropped.
     */
    @Override
    public void cancelBatchSuccess() {
        ToastUtils.showLong("批次取消成功");
        loadData();
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("取消成功");
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments pageNum so the request and the later refreshView both see the new page;
        // for example, 1 becomes 2 and refreshView appends.
        mPresenter.listBatchByCriteria(++pageNum, pageSize, statusList, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down refresh does the same as the initial load.
        loadData();
    }
}
