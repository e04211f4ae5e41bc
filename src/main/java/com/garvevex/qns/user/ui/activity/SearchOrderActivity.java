/*
 * Lets the user pick a product type tab and a batch, then opens LookSearchOrderActivity with both
 * as extras. loadData asks for one page of up to 50 batches. refreshView prepends an "all" entry
 * and shows either the first six in a two-column grid with a "more" button, or the whole list. Tab
 * taps set productType and recolour the four tabs through selOrderType. Grid taps mark one batch
 * checked and store its id in batchId. Reset restores type "0", batchId 0 and the first entry's
 * check.
 */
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
  /**
   * Holds the four tabs in the order all, feed, medicinal, chicken; each index matches the
   * argument given to selOrderType.
   */
  private TextView[] mTabs;
  /**
   * Stays 0 until a batch is tapped, and goes back to 0 on reset.
   */
  private int batchId;
  /**
   * "0" stands for all types. The other tabs store their label text, which is passed on unchanged
   * as an extra.
   */
  private String productType = "0";
  private List<BatchListBean.BatchListChildBean> batchList;
  /**
   * When there are more than six entries, this is a subList view of the first six in
   * batchList; otherwise it is the same list. Either way its items are the same objects, so a
   * check flag set through one list shows in the other.
   */
  private List<BatchListBean.BatchListChildBean> batchListSix;
  /**
   * Set by the "more" button and never cleared, so once expanded the grid stays expanded.
   */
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
    // mTabs must be filled before this call, because selOrderType loops over it.
    selOrderType(0);
    // batchList is still unassigned at this point, so the rows reach the adapter later through
    // setNewData in refreshView.
    batchSearchAdapter = new BatchSearchAdapter(batchList);
    batchList = new ArrayList<>();
    batchListSix = new ArrayList<>();
    rv_batch.setLayoutManager(new GridLayoutManager(SearchOrderActivity.this, 2));
    batchSearchAdapter.bindToRecyclerView(rv_batch);
    batchSearchAdapter.setOnItemClickListener((adapter, view, i) -> {
      // Position i indexes whichever list the grid shows: the full list when it is expanded or has
      // six or fewer entries, and otherwise the first six. With 9 entries collapsed, a tap at 2
      // reads batchListSix.get(2), the same object as batchList.get(2).
      if (batchList.size() > 6) {
        if (isCheckMore) {
          BatchListBean.BatchListChildBean batchListChildBean =
              batchList.get(i);
          for (int batchIndex = 0; batchIndex < batchList.size(); batchIndex++) {
            batchList.get(batchIndex).setCheck(false);
          }
          batchList.get(i).setCheck(true);
          batchId = batchListChildBean.getId();
          batchSearchAdapter.setNewData(batchList);
        } else {
          BatchListBean.BatchListChildBean batchListChildBean =
              batchListSix.get(i);
          // While collapsed only the first six flags are cleared, because entries past six can
          // only be checked after expanding, and expanding never reverts.
          for (int batchIndex = 0; batchIndex < batchListSix.size(); batchIndex++) {
            batchListSix.get(batchIndex).setCheck(false);
          }
          batchListSix.get(i).setCheck(true);
          batchId = batchListChildBean.getId();
          batchSearchAdapter.setNewData(batchListSix);
        }
      } else {
        BatchListBean.BatchListChildBean batchListChildBean =
            batchList.get(i);
        for (int batchIndex = 0; batchIndex < batchList.size(); batchIndex++) {
          batchList.get(batchIndex).setCheck(false);
        }
        batchList.get(i).setCheck(true);
        batchId = batchListChildBean.getId();
        batchSearchAdapter.setNewData(batchList);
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
        // The current type and batch go to the result screen as extras, even if the user never
        // changed them.
        Intent intentLookOrder= new Intent(SearchOrderActivity.this,LookSearchOrderActivity.class);
        intentLookOrder.putExtra("productType",productType);
        intentLookOrder.putExtra("batchId",batchId);
        startActivity(intentLookOrder);
        break;
      case R.id.btn_reset:
        productType = "0";
        batchId = 0;
        selOrderType(0);
        // The first entry is the "all" row that refreshView prepends, so reset checks it again.
        if (batchList.size() > 0) {
          for (int i = 0; i < batchList.size(); i++) {
            batchList.get(i).setCheck(false);
          }
          batchList.get(0).setCheck(true);
        }
        if (batchListSix.size() > 0) {
          for (int i = 0; i < batchListSix.size(); i++) {
            batchListSix.get(i).setCheck(false);
          }
          batchListSix.get(0).setCheck(true);
        }
        // The grid is redrawn from whichever list it currently shows, so the check marks update
        // without changing the expanded or collapsed state.
        if (isCheckMore) {
          batchSearchAdapter.setNewData(batchList);
        } else {
          batchSearchAdapter.setNewData(batchListSix);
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
      case R.id.tv_more:
        // Switching the adapter to the full list also swaps the index basis that the item click
        // listener uses.
        isCheckMore = true;
        tv_more.setVisibility(View.GONE);
        batchSearchAdapter.setNewData(batchList);
        break;
      default:
        break;
    }
  }

  /**
   * Greys out every tab, then highlights the tab at index. index must be 0 to 3, because mTabs
   * holds four entries.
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
    // The list is refilled in place. Its contents change structurally, so any earlier subList view
    // would become invalid, which is why batchListSix is reassigned below in both branches.
    batchList.clear();
    batchList.addAll(searchBaseResponseBean.getData().getList());
    // The prepended, pre-checked "all" row means the list always holds at least one entry. Five
    // batches from the server give 6 entries and no "more" button; six batches give 7 entries, so
    // the first six are shown and "more" appears.
    batchList.add(0, new BatchListBean.BatchListChildBean(0, 0, 0, "全部", 0, "", true, ""));
    if (batchList.size() > 6) {
      batchListSix = batchList.subList(0, 6);
      tv_more.setVisibility(View.VISIBLE);
      batchSearchAdapter.setNewData(batchListSix);
    } else {
      tv_more.setVisibility(View.GONE);
      batchListSix = batchList;
      batchSearchAdapter.setNewData(batchList);
    }
  }
}
