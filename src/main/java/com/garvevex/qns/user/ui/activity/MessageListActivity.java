/*
 * Shows the user's messages in a paged list, queried with the id stored under toUserId in shared
 * preferences, with pull-to-refresh and load-more. pageNum decides whether refreshView replaces or
 * appends the rows. Tapping a message sends a read request when its status is 0, and in every case
 * hands its paramJson to the strategy chosen by its msgType, which opens the matching page.
 * readMessageSuccess then sets the saved row to status 1 and redraws only that row.
 */
package com.garvevex.qns.user.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.MessgeAdapter;
import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.MessagePresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.MessagePresenter;
import com.garvevex.qns.user.strategy.StrategyFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends CommonLoadingBaseActivity<MessagePresenterImpl> implements MessagePresenter.View, OnRefreshListener, OnLoadMoreListener {
    private List<MessageBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    private MessgeAdapter mAdapter;
    /**
     * Read from SPUtils in initUI, falling back to -100 when nothing is stored, and sent with
     * every page request.
     */
    private int toUserId;
    /**
     * Row tapped most recently, saved so readMessageSuccess can update that row once the read
     * request returns.
     */
    private int msgPostion;
    /**
     * Reused id list for readMessage; it is cleared on every tap so it holds at most one id.
     */
    private ArrayList list = new ArrayList();

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectMessageListActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        toUserId = SPUtils.getInstance().getInt("toUserId",-100);
    }

    @Override
    protected void loadData() {
        pageNum = 1;
        mPresenter.listMessageByCriteria(pageNum, pageSize, toUserId);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "我的消息");
        mAdapter = new MessgeAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_data);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, msgPostion) -> {
            this.msgPostion = msgPostion;
            MessageBean.ListBean bean = datas.get(msgPostion);
            list.clear();
            // Only unread messages (status 0) trigger a read request; tapping a read one goes
            // straight to navigation.
            if (bean.getMsgStatus() == 0){
                list.add(bean.getId());
                mPresenter.readMessage(list);
            }
            int msgType = bean.getMsgType();
            // Navigation does not wait for the read request; the strategy factory picks the target
            // page from msgType.
            StrategyFactory.getInstance().creator(msgType).toPage(this, bean.getParamJson());
        });
    }

    @Override
    public void refreshView(BaseResponseBean<MessageBean> data) {
        // Page 1 replaces the list and ends the refresh; later pages are appended and end the
        // load-more.
        if (pageNum <= 1) {
            mSwipeRefreshLayout.finishRefresh(true);
            datas = data.getData().getList();
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(data.getData().getList());
        }
        // With no next page, load-more is stopped; otherwise it is re-enabled for the next scroll.
        if (!data.getData().isHasNextPage()) {
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        mAdapter.setNewData(datas);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        mPresenter.listMessageByCriteria(pageNum, pageSize, toUserId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void readMessageSuccess(BaseResponseBean data) {
        // Marks the row read locally instead of reloading, so loaded pages stay in place and only
        // this row is redrawn.
        datas.get(msgPostion).setMsgStatus(1);
        mAdapter.notifyItemChanged(msgPostion);
    }//已读状态刷新

}
