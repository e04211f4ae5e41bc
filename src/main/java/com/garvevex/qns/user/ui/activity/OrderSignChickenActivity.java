/*
 * Screen for signing a single order line across the coops of one plant. Order ids and the order
 * line arrive as intent extras. Loading runs as a chain: getPlant shows the plant name and then
 * requests the coop list. The coop callback copies the order line's product data onto each coop
 * and feeds the adapter. Ticking coops changes their check flags, and setCount keeps the running
 * total in allNum. On submit, the checked coops become sign entries that go to the presenter, and
 * on success an update event is posted and the screen closes.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.OnMultipleViewItemClickListener;
import com.garvevex.qns.user.adapter.OrderSignChickenAdapter;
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
import com.garvevex.qns.user.util.SoftHideKeyBoardUtil;
import com.garvevex.qns.user.util.UIUtils;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单签收（鸡）
 */

public class OrderSignChickenActivity extends CommonLoadingBaseActivity<OrderSignPresenterImpl> implements OrderSignPresenter.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_count_all) TextView tv_count_all;//总数
    @BindView(R.id.tv_count) TextView tv_count;//签收数量
    @BindView(R.id.tv_plant) TextView tv_plant;
    @BindView(R.id.tv_unit) TextView tv_unit;//单位
    @BindView(R.id.tv_yu1) TextView tv_yu1;//单位2

    /**
     * Created on the first successful submit and reused afterwards; only its _id is set before
     * posting.
     */
    Event event;
    private OrderSignChickenAdapter orderSignChickenAdapter;
    private String plantName;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<GetCoopByPlantIdBean> coopList;//鸡舍
    private List<GetCoopByPlantIdBean> coopCheckList;//选中的鸡舍列表
    /**
     * Rebuilt from scratch by isEmpty() on every submit attempt; it holds only the checked coops
     * at that moment.
     */
    private List<OrderSignBean.OrderSignItemBean> salesOrderSigns;
    private UIAlertDialog.DividerIOSBuilder dividerIOSBuilder;
    private UIAlertDialog uiAlertDialog;
    private AlertDialogClickListener alertDialogClickListener;

    private int plantId;
    private int batchId;
    private int orderId;
    private int orderNum;
    /**
     * Read by initViewOfContentLayout() and getCoopListSuccess(), so it must be present in the
     * intent or those calls throw.
     */
    private LookOrderBean.LookOrderListBean.SalesOrderItems salesOrderItems;//数量，商品名称，单位
    /**
     * Sum of the counts of the checked coops, set only by setCount(). Submit compares it with
     * orderNum.
     */
    private int allNum;

    public OrderSignChickenActivity() {
        coopList = new ArrayList<>();
        coopCheckList = new ArrayList<>();
        salesOrderSigns = new ArrayList<>();
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule())
                .build().injectOrderSignChickenActivity(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_sign;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Missing extras fall back to 0, which is then sent as-is to the presenter and in sign
        // entries.
        plantId = getIntent().getIntExtra("plantId",0);
        batchId = getIntent().getIntExtra("batchId",0);
        orderId = getIntent().getIntExtra("orderId",0);
        orderNum = getIntent().getIntExtra("orderNum",0);
        salesOrderItems = (LookOrderBean.LookOrderListBean.SalesOrderItems) getIntent().getSerializableExtra("salesOrderItems");

    }

    /**
     * Starts the load chain; the coop list is requested only after the plant call succeeds.
     */
    @Override
    protected void loadData() {
        //初始化数据
        mPresenter.getPlant(plantId);
    }

    @Override
    protected void initViewOfContentLayout() {
        SoftHideKeyBoardUtil.assistActivity(this);
        initTitle(titleBar,"订单签收");
        //初始化adapter
        tv_count_all.setText(""+orderNum);
        // Both unit labels show the order line's unit, so salesOrderItems must already be set by
        // initUI().
        tv_unit.setText(salesOrderItems.getProductUnit());
        tv_yu1.setText(salesOrderItems.getProductUnit());
        // The adapter receives the activity's own lists, so later in-place changes to coopList are
        // what it displays.
        orderSignChickenAdapter = new OrderSignChickenAdapter(coopList,coopCheckList);
        rv_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        orderSignChickenAdapter.bindToRecyclerView(rv_list);
        orderSignChickenAdapter.setOnMultipViewItemClickListener(new OnMultipleViewItemClickListener<List<GetCoopByPlantIdBean>>(){
            @Override
            public void onItemClick(int position, int type, View clickView, List<GetCoopByPlantIdBean> item) {
                super.onItemClick(position, type, clickView, item);
                // A row event of type 0 only recomputes the total; all other types are ignored
                // here.
                switch (type){
                    case 0:
                        setCount();
                        break;
                }
            }
        });
        orderSignChickenAdapter.setOnItemClickListener((adapter, view, i) -> {
            GetCoopByPlantIdBean coopBean = coopList.get(i);
            CheckBox cb = view.findViewById(R.id.item_cb);
            // The row's checkbox state decides the toggle. The coop's check flag, the checked list
            // and the box are then flipped together so they stay in step.
            if (cb.isChecked()) {
                coopCheckList.remove(coopBean);
                cb.setChecked(false);
                coopList.get(i).setCheck(false);
            } else {
                coopCheckList.add(coopBean);
                cb.setChecked(true);
                coopList.get(i).setCheck(true);
            }
            // Passing coopList again redraws the rows from the updated check flags.
            orderSignChickenAdapter.setNewData(coopList);

            setCount();
        });
    }

    /**
     * Sums getCountNum() over the coops whose check flag is set, not over coopCheckList. For
     * example, with coops of 30 and 20 checked and orderNum 40, allNum is 50 and the total turns
     * red.
     */
    private void setCount() {
        allNum = 0;
        for (int i = 0; i < coopList.size(); i++) {
            if (coopList.get(i).isCheck()) {
                // The cast is applied to each running sum, so any fractional part of a count is
                // dropped step by step.
                allNum = (int) (allNum + coopList.get(i).getCountNum());
            }
        }
        tv_count.setText(""+allNum);
        // A total equal to or below the order amount stays in the normal colour; only an excess is
        // flagged red.
        if (allNum > orderNum) {
            tv_count.setTextColor(UIUtils.getColor(R.color.red));
        } else {
            tv_count.setTextColor(UIUtils.getColor(R.color.color_333333));
        }
    }

    /**
     * The dialog is built once and the same instance is shown on later calls.
     */
    private void showDialog() {
        if (uiAlertDialog == null) {
            alertDialogClickListener = new AlertDialogClickListener();
            dividerIOSBuilder = new UIAlertDialog.DividerIOSBuilder(OrderSignChickenActivity.this)
                    .setTitle("")
                    .setMessage("签收总量与订单总量不相等！确定要继续签收吗？")
                    .setMessageTextColorResource(R.color.color_333333)
                    .setNegativeButton("取消", alertDialogClickListener)
                    .setNegativeButtonTextColorResource(R.color.color_333333)
                    .setPositiveButton("确认", alertDialogClickListener)
                    .setMinHeight(SizeUtil.dp2px(150))
                    .setPositiveButtonTextColorResource(R.color.color_09BB07);
            uiAlertDialog = dividerIOSBuilder.create().setDimAmount(0.5f);
        }
        uiAlertDialog.show();
    }

    /**
     * Cancel only dismisses; confirm goes through submit(), which still rejects empty selections
     * and totals above orderNum.
     */
    private class AlertDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    submit();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.bt_submit)
    void onClick(View view){
        // Any mismatch, lower or higher, first asks for confirmation. Only an exact match submits
        // directly.
        if(allNum != orderNum){
            showDialog();
        }else {
            switch (view.getId()) {
                case R.id.bt_submit:
                    submit();
                    break;

            }
        }
    }

    /**
     * Nothing is sent unless isEmpty() both rebuilt the entries and accepted them.
     */
    private void submit() {
        if (!isEmpty()) {
            mPresenter.submitSign(orderId, salesOrderSigns);
        }
    }

    /**
     * Despite its name, this rebuilds salesOrderSigns from the checked coops and returns true when
     * submission must be blocked. That happens when nothing is checked, or when allNum exceeds
     * orderNum, for example 50 against 40.
     */
    private boolean isEmpty() {
        salesOrderSigns.clear();
        for (int i = 0; i < coopList.size(); i++) {
            if (coopList.get(i).isCheck()){
                // Each entry carries the batch, the coop id, the plant, the order item id copied
                // onto the coop, and that coop's count.
                salesOrderSigns.add(new OrderSignBean.OrderSignItemBean(batchId,
                        coopList.get(i).getId(),
                        plantId,
                        coopList.get(i).getSalesOrderItemsId(),
                        coopList.get(i).getCountNum()));
            }
        }
        if (salesOrderSigns.size() <= 0) {
            ToastUtils.showShort("请至少选择一项");
            return true;
        } else if (allNum > orderNum) {
            ToastUtils.showShort("签收总数不能大于订单总数");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void refreshView(BaseResponseBean responseBean) {

    }

    @Override
    public void getPlantSuccess(BaseResponseBean<PlantBean> baseResponseBean) {
        // Only after the plant name is shown is the coop list requested, which keeps the two calls
        // in order.
        plantName = baseResponseBean.getData().getPlantName();
        tv_plant.setText(plantName);
        mPresenter.getCoopList(plantId);
    }

    @Override
    public void getCoopListSuccess(BaseResponseBean<List<GetCoopByPlantIdBean>> baseResponseBean) {
        // Replacing the contents keeps the adapter's list reference valid.
        coopList.clear();
        coopList.addAll(baseResponseBean.getData());
        if (coopList.size() > 0) {
            for (int i = 0; i < coopList.size(); i++) {
                // Every coop gets the same order line data, so each sign entry refers to the same
                // order item id.
                coopList.get(i).setSalesQuantity(salesOrderItems.getSalesQuantity());
                coopList.get(i).setProductName(salesOrderItems.getProductName());
                coopList.get(i).setProductUnit(salesOrderItems.getProductUnit());
                coopList.get(i).setSalesOrderItemsId(salesOrderItems.getId());
            }
        }
        orderSignChickenAdapter.setNewData(coopList);
    }

    @Override
    public void submitSignSuccess() {
        ToastUtils.showShort("签收成功");
        // Posting with id event_update_order_list lets listeners refresh the order list before
        // this screen finishes.
        if (event == null) {
            event = new Event();
        }
        event._id = R.id.event_update_order_list;
        EventWrapper.post(event);
        finish();
    }
}
