package com.garvevex.qns.user.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.BatchSearchAdapter;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.SearchBatchPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.SearchBatchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SearchOrderActivity : 订单查询
 */
public class SearchOrderActivity extends CommonLoadingBaseActivity<SearchBatchPresenterImpl>
    implements SearchBatchPresenter.View {

  @BindView(R.id.tv_more) public TextView tv_more;
  @BindView(R.id.rv_batch) public RecyclerView rv_batch;
  @BindView(R.id.tv_all) public TextView tv_all;
  @BindView(R.id.tv_feed) public TextView tv_feed;
  @BindView(R.id.tv_medicinal) public TextView tv_medicinal;
  @BindView(R.id.tv_chicken) public TextView tv_chicken;
  private BatchSearchAdapter batchSearchAdapter;
  private TextView[] mTabs;
  private int batchId;
  /**
   * tv_all and reset send "0"; the other tabs send their category label itself as the value.
   */
  private String productType = "0";
  private List<BatchListBean.BatchListChildBean> lookOrderList;
  /**
   * When there are more than six entries, this is a subList view of the first six in
   * lookOrderList; otherwise it is the same list. Either way its items are the same objects, so a
   * check flag set through one list shows in the other.
   */
  private List<BatchListBean.BatchListChildBean> lookOrderListSix;
  private boolean isCheckMore;

  @Override protected void initInject() {
    DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectSearchOrderActivity(this);
  }

  @Override protected void initUI() {
    super.initUI();
  }

  @Override protected void loadData() {
    pageNum = 1;
    mPresenter.getBatchList(pageNum, 50);
  }

  @Override public int getContentLayoutId() {
    return R.layout.activity_order_search;
  }

  @Override protected void initViewOfContentLayout() {
    initTitle(titleBar, "订单搜索");
    mTabs = new TextView[4];
    mTabs[0] = tv_all;
    mTabs[1] = tv_feed;
    mTabs[2] = tv_medicinal;
    mTabs[3] = tv_chicken;
    selOrderType(0);
    batchSearchAdapter = new BatchSearchAdapter(lookOrderList);
    lookOrderList = new ArrayList<>();
    lookOrderListSix = new ArrayList<>();
    rv_batch.setLayoutManager(new GridLayoutManager(SearchOrderActivity.this, 2));
    batchSearchAdapter.bindToRecyclerView(rv_batch);
    batchSearchAdapter.setOnItemClickListener((adapter, view, i) -> {
      // With more than six entries, position i indexes whichever list the adapter shows: the full
      // list after tv_more, the first six before. Exactly one item is left checked.
      if (lookOrderList.size() > 6) {
        if (isCheckMore) {
          BatchListBean.BatchListChildBean batchListChildBean =
              lookOrderList.get(i);
          for (int lookOrderIndex = 0; lookOrderIndex < lookOrderList.size(); lookOrderIndex++) {
            lookOrderList.get(lookOrderIndex).setCheck(false);
          }
          lookOrderList.get(i).setCheck(true);
          batchId = batchListChildBean.getId();
          batchSearchAdapter.setNewData(lookOrderList);
        } else {
          BatchListBean.BatchListChildBean batchListChildBean =
              lookOrderListSix.get(i);
          for (int lookOrderIndex = 0; lookOrderIndex < lookOrderListSix.size(); lookOrderIndex++) {
            lookOrderListSix.get(lookOrderIndex).setCheck(false);
          }
          lookOrderListSix.get(i).setCheck(true);
          batchId = batchListChildBean.getId();
          batchSearchAdapter.setNewData(lookOrderListSix);
        }
      } else {
        BatchListBean.BatchListChildBean batchListChildBean =
            lookOrderList.get(i);
        for (int lookOrderIndex = 0; lookOrderIndex < lookOrderList.size(); lookOrderIndex++) {
          lookOrderList.get(lookOrderIndex).setCheck(false);
        }
        lookOrderList.get(i).setCheck(true);
        batchId = batchListChildBean.getId();
        batchSearchAdapter.setNewData(lookOrderList);
      }
    });
  }

  @OnClick({
      R.id.tv_all,
      R.id.tv_feed,
      R.id.tv_medicinal,
      R.id.tv_chicken,
      R.id.tv_more,
      R.id.btn_find,
      R.id.btn_reset
  }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_find:
        Intent intentLookOrder= new Intent(SearchOrderActivity.this,LookSearchOrderActivity.class);
        intentLookOrder.putExtra("productType",productType);
        intentLookOrder.putExtra("batchId",batchId);
        startActivity(intentLookOrder);
        break;
      case R.id.btn_reset:
        productType = "0";
        batchId = 0;
        selOrderType(0);
        // Reset checks position 0, which refreshView always fills with the prepended 全部 entry.
        if (lookOrderList.size() > 0) {
          for (int i = 0; i < lookOrderList.size(); i++) {
            lookOrderList.get(i).setCheck(false);
          }
          lookOrderList.get(0).setCheck(true);
        }
        if (lookOrderListSix.size() > 0) {
          for (int i = 0; i < lookOrderListSix.size(); i++) {
            lookOrderListSix.get(i).setCheck(false);
          }
          lookOrderListSix.get(0).setCheck(true);
        }
        if (isCheckMore) {
          batchSearchAdapter.setNewData(lookOrderList);
        } else {
          batchSearchAdapter.setNewData(lookOrderListSix);
        }
        break;
      case R.id.tv_all:
        productType = "0";
        selOrderType(0);
        break;
      case R.id.tv_feed:
        productType = "饲料";
        selOrderType(1);
        break;
      case R.id.tv_medicinal:
        productType = "药品";
        selOrderType(2);
        break;
      case R.id.tv_chicken:
        productType = "种苗";
        selOrderType(3);
        break;
      // Expanding is one-way: tv_more hides itself, and isCheckMore is not set back to false
      // anywhere in this class.
      case R.id.tv_more:
        isCheckMore = true;
        tv_more.setVisibility(View.GONE);
        batchSearchAdapter.setNewData(lookOrderList);
        break;
      default:
        break;
    }
  }

  /**
   * index must be 0 to 3, in mTabs order: all, feed, medicinal, chicken.
   */
  private void selOrderType(int index) {
    for (TextView typeBtn : mTabs) {
      typeBtn.setTextColor(getResources().getColor(R.color.color_999999));
      typeBtn.setBackground(getResources().getDrawable(R.drawable.bg_circle_item));
    }
    mTabs[index].setTextColor(getResources().getColor(R.color.white));
    mTabs[index].setBackground(getResources().getDrawable(R.drawable.bg_circle_item_green));
  }

  @Override
  public void refreshView(BaseResponseBean<BatchListBean> searchBaseResponseBean) {
    lookOrderList.clear();
    lookOrderList.addAll(searchBaseResponseBean.getData().getList());
    // A checked 全部 entry is inserted at position 0, so the grid always has at least one item.
    // Example: 6 server rows become 7 entries, which shows the first six plus the tv_more button.
    lookOrderList.add(0, new BatchListBean.BatchListChildBean(0, 0, 0, "全部", 0, "", true, ""));
    if (lookOrderList.size() > 6) {
      lookOrderListSix = lookOrderList.subList(0, 6);
      tv_more.setVisibility(View.VISIBLE);
      batchSearchAdapter.setNewData(lookOrderListSix);
    } else {
      tv_more.setVisibility(View.GONE);
      lookOrderListSix = lookOrderList;
      batchSearchAdapter.setNewData(lookOrderList);
    }
  }
}
