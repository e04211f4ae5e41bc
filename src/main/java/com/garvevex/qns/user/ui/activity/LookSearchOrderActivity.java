/*
 * Shows a paged list of orders for the batch id and product type passed in the launching Intent,
 * fetched through the presenter, and lets the user cancel an order, sign for a shipped one or open
 * its details. loadData sets pageNum to 1 and refreshView then replaces the list, while onLoadMore
 * raises pageNum and refreshView appends, so pageNum is the state that tells the two cases apart.
 * Cancelling goes through a confirmation dialog whose listener reads the row index saved in pos.
 * After cancelOrderSuccess, or an update-order-list event, the list reloads from page one.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LookSearchOrderActivity extends CommonLoadingBaseActivity<LookOrderPresenterImpl> implements LookOrderPresenter.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Backing list shared with lookOrderAdapter; refreshView either swaps it for the first page or
     * appends later pages, and every click handler indexes into it by adapter position.
     */
    private List<LookOrderBean.LookOrderListBean> lookOrderList;
    private LookOrderAdapter lookOrderAdapter;
    private int status;
    /**
     * Reused holder for the ids sent to cancelOrder; it is cleared before each request so only the
     * one confirmed order is sent.
     */
    private List<Integer> ids;
    private UIAlertDialog uiAlertDialog;
    private Intent intent;
    /**
     * Row index captured when the cancel button is tapped and read later by the dialog's positive
     * button, because the dialog callback carries no position of its own.
     */
    private int pos;
    private AlertDialogClickListener alertDialogClickListener;
    /**
     * Read from the launching Intent, defaulting to 0 when absent, and sent with every list
     * request together with productType.
     */
    private int batchId;
    private String productType;
    @BindView(R.id.magic_indicator_open)
    public MagicIndicator magic_indicator_open;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.iv_find)
    public ImageView iv_find;

    @Override
    protected void initInject() {
      DaggerApiComponent.builder()
              .apiModule(new ApiModule())
              .build()
              .injectLookSearchOrderActivity(this);
    }

    @Override
    protected void initUI() {
      super.initUI();
      // The base title bar is hidden; the layout supplies its own back button (iv_back).
      titleBar.setVisibility(View.GONE);
      batchId = getIntent().getIntExtra("batchId", 0);
     productType = getIntent().getStringExtra("productType");
    }

    @Override
    protected void loadData() {
        // Resetting to page 1 makes refreshView treat the response as a fresh list and finish the
        // pull-to-refresh rather than a load-more.
        pageNum = 1;
     mPresenter.getCustomerInfo(batchId, pageNum, status, pageSize,productType);
    }

    @Override
    protected void initViewOfContentLayout() {
        magic_indicator_open.setVisibility(View.GONE);
        iv_find.setVisibility(View.GONE);
        lookOrderAdapter = new LookOrderAdapter(lookOrderList);
        lookOrderList = new ArrayList<>();
        ids = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        lookOrderAdapter.bindToRecyclerView(recycler_view);
        lookOrderAdapter.openLoadAnimation();
        // Shown by the adapter when it holds no rows, for example when the first page returns no
        // orders.
        lookOrderAdapter.setEmptyView(R.layout.no_data);
        lookOrderAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            switch (view.getId()) {
                case R.id.tv_cancle:
                    //取消
                    this.pos = pos;
                    showDialog();
                    break;
                case R.id.tv_ok:
                    // Signing is only acted on for orders whose status text is partially or fully
                    // shipped out; for any other status a tap on this button does nothing.
                    if ("部分出库".equals(lookOrderList.get(pos).getStrStatus()) || "已出库".equals(lookOrderList.get(pos).getStrStatus())) {
                        // Seedling orders open the seedling sign screen with the first order item
                        // and the summed quantity; every other product type opens
                        // OrderSignFeedMedicinalActivity with the whole item list.
                        if ("种苗".equals(lookOrderList.get(pos).getProductType())) {
                            this.intent = new Intent(LookSearchOrderActivity.this, OrderSignChickenActivity.class);
                            this.intent.putExtra("plantId", lookOrderList.get(pos).getPlantId());
                            this.intent.putExtra("batchId", lookOrderList.get(pos).getBatchId());
                            this.intent.putExtra("orderId", lookOrderList.get(pos).getId());
                            // Sums salesQuantity across all items, e.g. items of 300 and 200 give
                            // orderNum 500; with no items neither salesOrderItems nor orderNum is
                            // put on the Intent.
                            int qunatity = 0;
                            if (lookOrderList.get(pos).getSalesOrderItems().size() > 0) {
                                this.intent.putExtra("salesOrderItems", lookOrderList.get(pos).getSalesOrderItems().get(0));
                                for (int i = 0; i < lookOrderList.get(pos).getSalesOrderItems().size(); i++) {
                                    qunatity += lookOrderList.get(pos).getSalesOrderItems().get(i).getSalesQuantity();
                                }
                                this.intent.putExtra("orderNum", qunatity);

                            }
                        } else {
                            this.intent = new Intent(LookSearchOrderActivity.this, OrderSignFeedMedicinalActivity.class);
                            this.intent.putExtra("plantId", lookOrderList.get(pos).getPlantId());
                            this.intent.putExtra("batchId", lookOrderList.get(pos).getBatchId());
                            this.intent.putExtra("orderId", lookOrderList.get(pos).getId());
                            if (lookOrderList.get(pos).getSalesOrderItems().size() > 0) {
                                // The item list is cast to Serializable so it can travel as a
                                // single extra.
                                this.intent.putExtra("salesOrderItems", (Serializable) lookOrderList.get(pos).getSalesOrderItems());
                            }

                        }
                        startActivity(this.intent);
                    }
                    break;
                case R.id.ll:
                    //详情
                    this.intent = new Intent(LookSearchOrderActivity.this, OrderDetailActivity.class);
                    this.intent.putExtra("id", lookOrderList.get(pos).getId());
                    startActivity(this.intent);
                    break;
                default:
                    break;
            }
        });
        // Created once and shared by both dialog buttons.
        alertDialogClickListener = new AlertDialogClickListener();
        swipe_refresh_layout.setOnLoadMoreListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
    }
    /**
     * Builds the confirmation dialog on the first call and reuses the same instance afterwards, so
     * the listener always acts on whatever pos holds at the moment the button is pressed.
     */
    private void showDialog() {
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
                    .setDimAmount(0.5f);   //设置灰度深浅  0-1
        }
        uiAlertDialog.show();
    }
    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("取消成功");
        // Reloads from page one so the list reflects the cancelled order.
        loadData();
    }

    @Override
    public void refreshView(BaseResponseBean<LookOrderBean> data) {
        // pageNum 1 means the response answers loadData: the refresh spinner ends and the list is
        // replaced; otherwise it answers onLoadMore and the rows are appended, e.g. page 3 adds
        // its rows after those of pages 1 and 2.
        if (pageNum <= 1) {
            swipe_refresh_layout.finishRefresh(true);
            lookOrderList = data.getData().getList();
        } else {
            swipe_refresh_layout.finishLoadMore(true);
            lookOrderList.addAll(data.getData().getList());
        }
        // hasNextPage false disables further load-more; true re-enables it, which matters when a
        // refresh follows a list that had reached its end.
        if (!data.getData().isHasNextPage()) {
            swipe_refresh_layout.setNoMoreData(true);
        } else {
            swipe_refresh_layout.setNoMoreData(false);
        }
        lookOrderAdapter.setNewData(lookOrderList);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request so refreshView sees pageNum above 1 and
        // appends.
        pageNum++;
        mPresenter.getCustomerInfo(batchId, pageNum, status, pageSize,productType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog DialogUtil still shows so it does not outlive this
        // activity.
        DialogUtil.dismissLoadingDialog();
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_look_order;
    }

    @Override
    public boolean enableEvent() {
        return true;
    }

    /**
     * Handles both buttons of the cancel dialog: negative only dismisses it, while positive sends
     * the order at pos for cancellation.
     */
    private class AlertDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    ids.clear();
                    ids.add(lookOrderList.get(pos).getId());
                    mPresenter.cancelOrder(ids);
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // Only the order-list update event triggers a reload from page one; other event ids are
        // ignored.
        if (event._id == R.id.event_update_order_list){
            loadData();
        }
    }

}
