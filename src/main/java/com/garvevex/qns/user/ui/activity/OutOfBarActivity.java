/*
 * Shows a paged list of batch output records filtered to status codes 7, 8 and 9, with
 * pull-to-refresh and load-more. Dagger injects the presenter. loadData resets pageNum and asks
 * for page 1, and onLoadMore asks for the next page, 10 rows each time. The presenter answers
 * through refreshView, which uses the inherited pageNum to decide whether to replace or append
 * rows and sets the footer's no-more-data state.
 */
package com.garvevex.qns.user.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.OutOfBarAdapter;
import com.garvevex.qns.user.bean.OutOfBarBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.OutOfBarPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.OutOfBarPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OutOfBarActivity extends CommonLoadingBaseActivity<OutOfBarPresenterImpl>
    implements OutOfBarPresenter.View, OnRefreshLoadMoreListener {

  @BindView(R.id.swipe_refresh_layout) public SmartRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  /**
   * Status codes sent unchanged with every page request, filled once in initUI.
   */
  private List<Integer> statusList=new ArrayList<>();
  private OutOfBarAdapter outOfBarAdapter;
  /**
   * Rows shown by the adapter. A first-page response replaces this reference, and later pages
   * append into that replaced list.
   */
  private List<OutOfBarBean.ListBean> data=new ArrayList<>();
  @Override protected void initInject() {
    DaggerApiComponent.builder()
        .apiModule(new ApiModule())
        .build()
        .injectOutOfBarActivity(this);
  }

  @Override protected void initUI() {
    super.initUI();
    statusList.add(7);
    statusList.add(8);
    statusList.add(9);
  }

  @Override protected void loadData() {
    // Resetting pageNum before the request makes refreshView treat the answer as a first page and
    // replace the rows.
    pageNum = 1;
    mPresenter.listBatchOutputData(pageNum, 10, statusList);
  }

  @Override protected void initViewOfContentLayout() {
    initTitle(titleBar, "出栏查看");
    outOfBarAdapter = new OutOfBarAdapter(R.layout.out_of_bar_item, data);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    outOfBarAdapter.bindToRecyclerView(mRecyclerView);
    // The no_data layout appears whenever the adapter holds zero rows, for example when the first
    // page comes back empty.
    outOfBarAdapter.setEmptyView(R.layout.no_data);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setOnLoadMoreListener(this);
  }

  @Override public int getContentLayoutId() {
    return R.layout.activity_out_of_bar;
  }

  @Override
  public void refreshView(BaseResponseBean<OutOfBarBean> listBatchOutputBeanBaseResponseBean) {
    // pageNum tells the two cases apart. After a refresh it is 1, so the rows are replaced. After
    // two load-mores it is 3, so page 3's rows are appended to pages 1 and 2.
    if (pageNum <= 1) {
      mSwipeRefreshLayout.finishRefresh(true);
      data=listBatchOutputBeanBaseResponseBean.getData().getList();
    } else {
      mSwipeRefreshLayout.finishLoadMore(true);
      data.addAll(listBatchOutputBeanBaseResponseBean.getData().getList());
    }
    // hasNextPage false puts the footer in its no-more-data state, which stops further load-more;
    // a later first page with more data clears it again.
    if (!listBatchOutputBeanBaseResponseBean.getData().isHasNextPage()) {
      mSwipeRefreshLayout.setNoMoreData(true);
    } else {
      mSwipeRefreshLayout.setNoMoreData(false);
    }
    outOfBarAdapter.setNewData(data);

  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    // The pre-increment raises pageNum before the request, so the response is handled as an
    // appended page.
    mPresenter.listBatchOutputData(++pageNum, 10, statusList);
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // A pull-to-refresh is the same as the first load: page 1, with the rows replaced.
    loadData();
  }
}
