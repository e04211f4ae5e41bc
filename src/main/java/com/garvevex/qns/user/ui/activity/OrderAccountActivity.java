/*
 * Shows a paged, pull-to-refresh list of orders for settlement review, filtered by two status
 * codes. initUI fills statusList with 5 and 9. Both requests pass that list to the presenter along
 * with pageNum and pageSize: loadData asks for page 1 and onLoadMore for the next page.
 * refreshView replaces the rows on page 1 and appends them otherwise, then sets the footer's
 * no-more-data state from hasNextPage.
 */
package com.garvevex.qns.user.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.OrderAccountAdapter;
import com.garvevex.qns.user.bean.OrderAccountBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.OrderAccountPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.OrderAccountPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description:结算查看界面
 */
public class OrderAccountActivity extends CommonLoadingBaseActivity<OrderAccountPresenterImpl> implements OrderAccountPresenter.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    private OrderAccountAdapter mAdapter;
    private List<OrderAccountBean.ListBean> datas = new ArrayList<>();
    /**
     * Status filter filled only in initUI and sent unchanged with each page request.
     */
    private List<Integer> statusList = new ArrayList<>();

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectOrderAccountActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        statusList.add(5);
        statusList.add(9);
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes refreshView replace the rows, which is how a pull-to-refresh drops
        // pages loaded earlier.
        pageNum = 1;
        mPresenter.getOrderAccount(pageNum,pageSize,statusList);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar,"结算查看");

        mAdapter = new OrderAccountAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_data);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void refreshView(BaseResponseBean<OrderAccountBean> bean) {
        // Example: page 1 sets datas to the response's list; on page 2 those rows stay and the new
        // ones are added after them.
        if (pageNum <= 1) {
            //刷新
            mSwipeRefreshLayout.finishRefresh(true);
            datas = bean.getData().getList();
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(bean.getData().getList());
        }
        if (bean.getData().isHasNextPage() == false) {
            //设置 Footer 为 没有更多数据 状态
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            //恢复没有更多数据的原始状态
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        // The adapter must be given datas again, since the page-1 branch swapped in a new list
        // object.
        mAdapter.setNewData(datas);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing first means refreshView sees pageNum > 1 and appends instead of replacing.
        pageNum++;
        mPresenter.getOrderAccount(pageNum,pageSize,statusList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public int getContentLayoutId() {
        // Reuses the activity_message layout, which must therefore hold the recycler_view and
        // swipe_refresh_layout ids bound above.
        return R.layout.activity_message;
    }
}
