/*
 * Reuses BatchActivity's list screen for batches in status 4 or 5, with its own adapter and
 * layout. initUI swaps the inherited statusList to those two values, and every page request passes
 * it together with the literal 5 to listBatchByCriteria. refreshView merges each page into the
 * inherited datas list, and tapping a row opens HistoryBatchDetailActivity with the batch id as a
 * string.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.HistoryBatchAdapter;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 历史批次列表（状态4、5）
 */

public class HistoryBatchActivity extends BatchActivity {

    private HistoryBatchAdapter historyBatchAdapter;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectHistoryBatchActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Cleared first so whatever statusList holds after super.initUI is replaced, leaving
        // exactly 4 and 5.
        statusList.clear();
        statusList.add(4);
        statusList.add(5);
    }

    @Override
    protected void loadData() {
        pageNum = 1;
        mPresenter.listBatchByCriteria(pageNum, pageSize, statusList,5);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_history_batch;
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "历史批次");
        historyBatchAdapter = new HistoryBatchAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyBatchAdapter.bindToRecyclerView(mRecyclerView);
        historyBatchAdapter.setOnItemClickListener((adapter, view, i) -> {
            int batchId = datas.get(i).getId();
           // The id is passed as a String, so 12 becomes "12".
           startActivity(HistoryBatchActivity.this,HistoryBatchDetailActivity.class,batchId+"");
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> bean) {
        // Page 1 clears and refills datas in place, so the adapter and the click handler keep
        // sharing the same list object; later pages append.
        if (pageNum <= 1) {
            mSwipeRefreshLayout.finishRefresh(true);
            datas.clear();
            datas.addAll(bean.getData().getList());
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(bean.getData().getList());
        }
        if (!bean.getData().isHasNextPage()) {
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        // With no rows the adapter shows the no_data layout as its empty view and setNewData is
        // skipped; otherwise the refresh layout is made visible and the adapter rebinds to datas.
        if (datas.size() == 0) {
            historyBatchAdapter.setEmptyView(R.layout.no_data);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            historyBatchAdapter.setNewData(datas);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment makes the reply take the append branch of refreshView.
        mPresenter.listBatchByCriteria(++pageNum, pageSize, statusList,5);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }
}
