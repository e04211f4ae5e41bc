/*
 * Screen for signing feed or medicine order lines, chosen from the list passed in the intent.
 * There is no network load, so the page is marked loaded at once and the plant and coop callbacks
 * do nothing. Tapping a row toggles its check flag. Submit turns each checked line into a sign
 * entry carrying its full sales quantity and sends them to the presenter. Success posts an order
 * list update event and closes the screen.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.OrderSignFeedMedicinalAdapter;
import com.garvevex.qns.user.bean.GetCoopByPlantIdBean;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.bean.OrderSignBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.OrderSignPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.OrderSignPresenter;

import java.util.ArrayList;
import java.util.List;
import com.garvevex.qns.user.core.view.LoadingPage;

/**
 * 订单签收
 * 饲料，兽药
 */

public class OrderSignFeedMedicinalActivity extends CommonLoadingBaseActivity<OrderSignPresenterImpl> implements OrderSignPresenter.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_unit)
    TextView tv_unit;//单位
    @BindView(R.id.tv_yu1)
    TextView tv_yu1;//单位2

    Event event;
    private OrderSignFeedMedicinalAdapter orderSignFeedMedicinalAdapter;
    /**
     * Replaced in initUI() by the list from the intent, so the empty list made in the constructor
     * is only a placeholder.
     */
    private List<LookOrderBean.LookOrderListBean.SalesOrderItems> salesOrderItems;
    /**
     * Updated on each toggle but not read when submitting; isEmpty() reads the check flags on
     * salesOrderItems instead.
     */
    private List<LookOrderBean.LookOrderListBean.SalesOrderItems> checkOrderList;//选中列表
    private List<OrderSignBean.OrderSignItemBean> salesOrderSigns;
    private String unit;
    private int plantId, orderId, batchId;

    public OrderSignFeedMedicinalActivity() {
        salesOrderItems = new ArrayList<>();
        checkOrderList = new ArrayList<>();
        salesOrderSigns = new ArrayList<>();
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule())
                .build().injectOrderSignFeedMedicinalActivity(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_sign;
    }

    @Override
    protected void initUI() {
        super.initUI();
        plantId = getIntent().getIntExtra("plantId", 0);
        batchId = getIntent().getIntExtra("batchId", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        unit = getIntent().getStringExtra("unit");
        // Unchecked cast of the serialized extra. If the extra is missing, the list becomes null
        // and building the adapter or reading a row fails.
        salesOrderItems = (List<LookOrderBean.LookOrderListBean.SalesOrderItems>) getIntent().getSerializableExtra("salesOrderItems");
    }

    @Override
    protected void loadData() {
        // Switches the page straight to its content because everything needed came in the intent.
        setState(LoadingPage.STATE_SUCCESS);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "订单签收");
        // Hides the top section of the shared layout, which this screen does not fill.
        ll_top.setVisibility(View.GONE);
        tv_yu1.setText(unit);
        tv_unit.setText(unit);
        //初始化adapter
        orderSignFeedMedicinalAdapter = new OrderSignFeedMedicinalAdapter(salesOrderItems, checkOrderList);
        // The adapter was given the same list objects, so the toggles below show after a refresh
        // without any copying.
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderSignFeedMedicinalAdapter.bindToRecyclerView(rv_list);
        // The row's checkbox decides the toggle. Box, check flag and checked list are flipped
        // together.
        orderSignFeedMedicinalAdapter.setOnItemClickListener((adapter, view, i) -> {
            LookOrderBean.LookOrderListBean.SalesOrderItems salesOrderItems_bean = salesOrderItems.get(i);
            CheckBox cb = view.findViewById(R.id.item_cb);
            if (cb.isChecked()) {
                checkOrderList.remove(salesOrderItems_bean);
                cb.setChecked(false);
                salesOrderItems.get(i).setCheck(false);
            } else {
                checkOrderList.add(salesOrderItems_bean);
                cb.setChecked(true);
                salesOrderItems.get(i).setCheck(true);
            }
            // A full refresh redraws every row from the check flags just changed.
            orderSignFeedMedicinalAdapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.bt_submit)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // The presenter is called only when isEmpty() found at least one checked line.
                if(!isEmpty()){
                    mPresenter.submitSign(orderId, salesOrderSigns);
                }
                break;

        }
    }

    /**
     * Rebuilds salesOrderSigns from the checked lines and returns true when none is checked.
     * Unlike the chicken screen, there is no total check, since each line is signed for its whole
     * sales quantity.
     */
    private boolean isEmpty() {
        salesOrderSigns.clear();
        for (int i = 0; i < salesOrderItems.size(); i++) {
            if (salesOrderItems.get(i).isCheck()) {
                // Each entry carries the batch, the line's own id in both id positions, the plant,
                // and the line's sales quantity.
                salesOrderSigns.add(new OrderSignBean.OrderSignItemBean(batchId,
                        salesOrderItems.get(i).getId(),
                        plantId,
                        salesOrderItems.get(i).getId(),
                        salesOrderItems.get(i).getSalesQuantity()));
            }
        }
        if (salesOrderSigns.size() <= 0) {
            ToastUtils.showShort("请至少选择一项");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void refreshView(BaseResponseBean responseBean) {

    }

    /**
     * Left empty because this screen never asks for plant or coop data.
     */
    @Override
    public void getPlantSuccess(BaseResponseBean<PlantBean> baseResponseBean) {

    }

    @Override
    public void getCoopListSuccess(BaseResponseBean<List<GetCoopByPlantIdBean>> baseResponseBean) {

    }

    /**
     * The Event is created once and reused; its id tells listeners to reload the order list before
     * this screen finishes.
     */
    @Override
    public void submitSignSuccess() {
        ToastUtils.showShort("签收成功");
        if (event == null) {
            event = new Event();
        }
        event._id = R.id.event_update_order_list;
        EventWrapper.post(event);
        finish();
    }
}
