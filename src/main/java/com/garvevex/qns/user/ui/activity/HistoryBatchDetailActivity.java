/*
 * Shows the detail of one historical batch, loaded by the id passed in the KEY_STRING extra.
 * loadData asks the presenter for the detail. historyBatchDetailSuccess then wraps the returned
 * bean in a one-item list, builds a fresh adapter and attaches it to the RecyclerView. Child
 * clicks on the feed, water, medicine and death rows open BatchDetailActivity with the batch id
 * and fields read from the stored bean, and clicks on a sales order row open OrderDetailActivity.
 * An update event for the batch screen repeats the load, since both refresh gestures are switched
 * off.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.HistoryBatchDetailAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 批次详情
 */
public class HistoryBatchDetailActivity extends CommonLoadingBaseActivity<BatchPresenterImpl> implements BatchPresenter.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.ll_create)
    LinearLayout createLL;

    /**
     * Replaced by a new instance, with new click listeners, on every successful load.
     */
    protected HistoryBatchDetailAdapter mAdapter;
    /**
     * Shared by all click handlers; each click overwrites it with a new Intent before starting the
     * activity.
     */
    private Intent intent;
    private String batchId;
    /**
     * Set only in historyBatchDetailSuccess. The click handlers read it at click time, so they use
     * the most recently loaded detail.
     */
    private HistoryBatchDetailBean historyBatchDetailBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // batchId comes from the KEY_STRING extra and stays null if the extra is absent. The click
        // handlers parse it with Integer.parseInt, so it must be a decimal integer string or the
        // click throws NumberFormatException.
        if (getIntent() != null) {
            batchId = getIntent().getStringExtra(KEY_STRING);
        }
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectHistoryBatchDetailActivity(this);
    }

    /**
     * Disables pull-to-refresh and load-more, and hides the create panel, floating button and
     * right title text, so only the list is shown.
     */
    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "批次详情");
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setEnableRefresh(false);
        fab.hide();
        createLL.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        createLL.setVisibility(View.GONE);
        rightTV.setVisibility(View.GONE);
    }

    @Override
    public boolean enableEvent() {
        return true;
    }

    /**
     * Reloads the detail when the batch-screen update event arrives, which rebuilds the adapter
     * from the new response.
     */
    @Override
    public void onEventMainThread(Event event) {
        if (event._id == R.id.event_update_BatchActivity) {
            loadData();
        }
    }

    /**
     * batchId is null if the launching intent had no KEY_STRING extra; the response is delivered
     * to historyBatchDetailSuccess.
     */
    @Override
    protected void loadData() {
        mPresenter.historyBatchDetail(batchId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void cancelBatchSuccess() {

    }

    @Override
    public void createBatchSuccess() {

    }

    @Override
    public void listFreePlantByCustomerIdSuccess(BaseResponseBean<List<PlantBean>> baseResponseBean) {

    }


    @Override
    public void listBatchByCurrentUserSuccess(BaseResponseBean<List<BreedingBatchListBean>> baseResponseBean) {

    }

    @Override
    public void historyBatchDetailSuccess(BaseResponseBean<HistoryBatchDetailBean> data) {

        // Stored before the adapter and listeners are built so that every handler below reads this
        // response.
        historyBatchDetailBean = data.getData();
        // The adapter takes a list, so the single detail bean becomes its only element.
        List list = new ArrayList();
        list.add(historyBatchDetailBean);
        mAdapter = new HistoryBatchDetailAdapter(list, (view, position, viewType) -> {
            // For view type 0, position indexes getSalesOrderList().
            if(viewType == 0) {
                intent = new Intent(HistoryBatchDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("id", historyBatchDetailBean.getSalesOrderList().get(position).getId());
                startActivity(intent);
            }
        });

        // Vertical list, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Child views inside the detail item arrive here by id. The four record rows build the
        // same extras and differ only in recordType and titleName.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_feed:
                    intent = new Intent(this, BatchDetailActivity.class);
                    // batchId is parsed here, so the target receives an int extra although this
                    // activity holds a String; for example, "42" becomes 42.
                    intent.putExtra("batchId", Integer.parseInt(batchId));
                    intent.putExtra("recordType", 1);
                    intent.putExtra("titleName", "喂料详情");
                    intent.putExtra("batchNum", historyBatchDetailBean.getBatchNumber());
                    // startFeedingDate is first converted to a Date and then formatted as
                    // year-month-day for the chickenTime extra.
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(historyBatchDetailBean.getStartFeedingDate())));
                    intent.putExtra("chickenNum", historyBatchDetailBean.getNeedQuantity());
                    intent.putExtra("unit", historyBatchDetailBean.getUnit());
                    startActivity(intent);

                    break;
                case R.id.ll_water:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", Integer.parseInt(batchId));
                    intent.putExtra("recordType", 2);
                    intent.putExtra("titleName", "喂水详情");
                    intent.putExtra("batchNum", historyBatchDetailBean.getBatchNumber());
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(historyBatchDetailBean.getStartFeedingDate())));
                    intent.putExtra("chickenNum", historyBatchDetailBean.getNeedQuantity());
                    intent.putExtra("unit", historyBatchDetailBean.getUnit());
                    startActivity(intent);
                    break;
                case R.id.ll_medicinal:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", Integer.parseInt(batchId));
                    intent.putExtra("recordType", 3);
                    intent.putExtra("titleName", "喂药详情");
                    intent.putExtra("batchNum", historyBatchDetailBean.getBatchNumber());
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(historyBatchDetailBean.getStartFeedingDate())));
                    intent.putExtra("chickenNum", historyBatchDetailBean.getNeedQuantity());
                    intent.putExtra("unit", historyBatchDetailBean.getUnit());
                    startActivity(intent);
                    break;
                case R.id.ll_death:
                    intent = new Intent(this, BatchDetailActivity.class);
                    intent.putExtra("batchId", Integer.parseInt(batchId));
                    intent.putExtra("recordType", 9);
                    intent.putExtra("titleName", "死淘详情");
                    intent.putExtra("batchNum", historyBatchDetailBean.getBatchNumber());
                    intent.putExtra("chickenTime", DateUtils.getTimeYMD(DateUtils.getTimeDate(historyBatchDetailBean.getStartFeedingDate())));
                    intent.putExtra("chickenNum", historyBatchDetailBean.getNeedQuantity());
                    intent.putExtra("unit", historyBatchDetailBean.getUnit());
                    startActivity(intent);
                    break;
                // The warning row opens nothing and only shows a short toast.
                case R.id.ll_warning:
                    ToastUtils.showShort("请等待后续版本更新");
                    break;
            }
        });
    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> baseResponseBean) {

    }

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void getUnitSuccess(BaseResponseBean<GetUnitBean> baseResponseBean) {

    }
}
