/*
 * Lets the user place a seedling pre-order: pick a breeding batch, add one product, choose an
 * expected delivery date and submit. loadData requests the batch list, and
 * getBatchListChickenSuccess preselects the first batch and fetches its customer's name. The batch
 * dialog can switch to another batch, which empties the chosen goods. Goods come back from
 * BookSearchFeedMedicinalActivity through onActivityResult, and each change to them reruns
 * setPriceNum. On submit, isEmpty validates and builds salesOrderItemsList before submitOrder is
 * called, and submitOrderSuccess opens LookOrderActivity and closes this screen.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.BatchAdapter;
import com.garvevex.qns.user.adapter.BookChickenAdapter;
import com.garvevex.qns.user.adapter.OnMultipleViewItemClickListener;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.GetCustomerNameBean;
import com.garvevex.qns.user.bean.SalesOrderItemsBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BookChickenFeedMedicinalPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BookChickenFeedMedicinalPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.DialogUtil;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.SoftHideKeyBoardUtil;
import com.garvevex.qns.user.view.NoEmojiEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预定种苗
 */
public class BookChickenActivity extends CommonLoadingBaseActivity<BookChickenFeedMedicinalPresenterImpl> implements BookChickenFeedMedicinalPresenter.View {

    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.rl_feed)
    RelativeLayout rl_feed;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_msg)
    NoEmojiEditText et_msg;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_pay_less)
    TextView tv_pay_less;
    @BindView(R.id.tv_transport_pay)
    TextView tv_transport_pay;

    /**
     * Batches offered in the dialog. The selected one carries check=true and supplies batchId,
     * plantId, customerId, maxChicken and batchNum.
     */
    private List<BatchListBean.BatchListChildBean> batchChickenList;
    /**
     * Order lines sent with submitOrder, rebuilt from chickenList inside isEmpty on each submit
     * attempt.
     */
    private List<SalesOrderItemsBean> salesOrderItemsList = new ArrayList<>();

    /**
     * Goods picked for the order and shown by bookChickenAdapter. onActivityResult swaps in a new
     * list object and re-points the adapter at it.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> chickenList;

    private String selectedDate;
    /**
     * Sum of salePrice times chickenNum over chickenList, recomputed by setPriceNum.
     */
    private float allPrice;
    private int customerId;
    /**
     * 最大可预定上苗数量
     */
    private int maxChicken;
    private int category;
    private String notes;
    private BookChickenAdapter bookChickenAdapter;
    private boolean isOutof = false;
    /**
     * Both amounts are passed to submitOrder as they stand. This class does not assign them after
     * initialization, so orders go out with 0 for each.
     */
    private float carriageFee = 0;//运费
    private float discountAmount = 0;//优惠金额

    private TimePickerView pvTime;
    private ConfigBean configBeanbatch;
    private ImageView iv_close;
    private RecyclerView rv_list_batch;
    private BatchAdapter batchAdapter;
    /**
     * 批次id
     */
    private int batchId;
    private int plantId;
    /**
     * 期望到货时间
     */
    private String needTime;
    private String productType;
    private String batchNum;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_book_chicken_feed_medicinal;
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectBookChickenActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        category = getIntent().getIntExtra("category", 0);
        productType = getIntent().getStringExtra("productType");

    }

    @Override
    protected void loadData() {
        // Only the batch list is requested up front; the customer name follows once a batch with a
        // non-zero customerId is known.
        mPresenter.getBatchListChicken(1, 50);
    }

    @Override
    protected void initViewOfContentLayout() {
        SoftHideKeyBoardUtil.assistActivity(this);
        initTitle(titleBar, "订种苗");
        needTime = DateUtils.nowDateHMS();
        tv_time.setText(DateUtils.nowDate());
        TextView tvRight = titleBar.getTextView(Gravity.RIGHT);
        tvRight.setText("更多");
        // The right-hand "更多" action opens the order list and finishes this screen, dropping the
        // current selection.
        tvRight.setOnClickListener(view -> {
            startActivity(new Intent(this, LookOrderActivity.class));
            finish();
        });
        
        initTimePicker();
        batchChickenList = new ArrayList<>();
        chickenList = new ArrayList<>();
        bookChickenAdapter = new BookChickenAdapter(chickenList);
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bookChickenAdapter.bindToRecyclerView(rv_list);


        bookChickenAdapter.setOnMultipViewItemClickListener(new OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>>() {
            @Override
            public void onItemClick(int position, int viewType, View itemView, List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> data) {
                super.onItemClick(position, viewType, itemView, data);
                if (viewType == 0) {//数量变化时重新计算总价
                    setPriceNum();
                }
            }
        });
        // Deleting a row removes it from chickenList, redraws the list and recomputes the total,
        // so tv_all stops including that item's price.
        bookChickenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                chickenList.remove(chickenList.get(position));
                bookChickenAdapter.setNewData(chickenList);
                setPriceNum();
            }
        });
    }

    /**
     * Example: one item at salePrice 2.5 with chickenNum 400 gives 2.5 × 400 = 1000, shown through
     * NumberUtil.dataFormat after a ¥ sign. An empty list shows the formatted 0.
     */
    private void setPriceNum() {
        allPrice = 0;
        for (int i = 0; i < chickenList.size(); i++) {
            allPrice += chickenList.get(i).getSalePrice() * chickenList.get(i).getChickenNum();
        }
        tv_all.setText("¥" + NumberUtil.dataFormat(allPrice));
    }

    @OnClick({R.id.rl_batch, R.id.bt_submit, R.id.rl_feed, R.id.rl_time})
    void onClick(View view) {
        switch (view.getId()) {
            //期望提货时间
            case R.id.rl_time:
                pvTime.show(view);
                break;
            //提交预定单
            case R.id.bt_submit:
                // isEmpty returns true when a check fails, after showing a toast, so nothing is
                // submitted. When it passes, it has also filled the notes and salesOrderItemsList
                // used here.
                if (!isEmpty()) {
                    mPresenter.submitOrder(batchId, carriageFee, customerId, discountAmount, 0, needTime, notes, 3, productType, salesOrderItemsList, plantId, batchNum);
                }
                break;
            case R.id.rl_batch:
                // The batch dialog opens only when batches have been loaded; otherwise a toast
                // says none are available.
                if (batchChickenList != null && batchChickenList.size() > 0) {
                    chooseBatchDialog();
                } else {
                    ToastUtils.showShort("当前没有可选择的养殖批次");
                }
                break;
            case R.id.rl_feed:
                // Only one product per order is allowed: with one already in the list, the search
                // screen is not opened. Otherwise the current list, category and batchId go to the
                // search screen, started with request code 1, which onActivityResult checks.
                if (chickenList != null && chickenList.size() >= 1) {
                    ToastUtils.showShort("只能添加一种商品！");
                    return;
                }
                Intent intent = new Intent(BookChickenActivity.this, BookSearchFeedMedicinalActivity.class);
                intent.putExtra("feedAndMedicinalList", (Serializable) chickenList);
                intent.putExtra("category", category);
                intent.putExtra("batchId", batchId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled. The returned list replaces chickenList
        // wholesale and the total is recalculated.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                chickenList.clear();
                chickenList = (List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>) data.getSerializableExtra("feedAndMedicinalList");

                bookChickenAdapter.setNewData(chickenList);
                setPriceNum();
            }
        }
    }

    /**
     * Returns true when the order cannot be submitted, showing a toast for the first failed check
     * in this order: no batch, no delivery time, no goods, then no positive quantities. Example:
     * items with counts 0 and 200 produce one order line, for the 200 item; counts 0 and 0 produce
     * none and fail.
     */
    private boolean isEmpty() {
        notes = et_msg.getText().toString().trim();
        if (batchId == 0) {
            ToastUtils.showShort("请选择关联批次！");
            return true;
        }
        if (TextUtils.isEmpty(needTime)) {
            ToastUtils.showShort("到货日期不能为空");
            return true;
        }
        if (chickenList != null && chickenList.size() == 0) {
            ToastUtils.showShort("请先添加商品！");
            return true;
        }
        //数量为0就不添加
        salesOrderItemsList.clear();
        for (int i = 0; i < chickenList.size(); i++) {
            if (chickenList.get(i).getChickenNum() > 0) {
                salesOrderItemsList.add(new SalesOrderItemsBean(chickenList.get(i).getId(), chickenList.get(i).getUnit(), chickenList.get(i).getSalePrice(), chickenList.get(i).getChickenNum()));
            }
        }

        if (salesOrderItemsList != null && salesOrderItemsList.size() == 0) {
            ToastUtils.showShort("种苗数量不能为空！");
            return true;
        }

        return false;
    }

    /**
     * 选择时间
     */
    private void initTimePicker() {
        // The picker's callback keeps a date-only string for display and a full date-time string
        // for needTime. The label is updated only when the picker was shown from rl_time, which is
        // its one caller in onClick. Selectable dates start today with no upper bound, and only
        // the year, month and day columns are shown.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            selectedDate = DateUtils.getTimeYMD(date);
            needTime = DateUtils.getTimeYMD_HMS(date);

            if (v.getId() == R.id.rl_time) {
                tv_time.setText(selectedDate);
            }

        }).setTimeSelectChangeListener(date -> Log.e("MLT", "onTimeSelectChanged:" + date)).setRangDate(Calendar.getInstance(), null).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // In dialog mode the picker content is stretched to full width and anchored at the
            // bottom, to match the bottom gravity set on the window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds a fresh dialog view and adapter each time it opens, over the same batchChickenList,
     * so earlier check marks persist between openings.
     */
    private void chooseBatchDialog() {
        View viewMessageChoice = LayoutInflater.from(this).inflate(R.layout.dialog_batch_chicken_feed_medicinal, null);
        configBeanbatch = StyledDialog.buildCustom(viewMessageChoice, Gravity.CENTER);
        configBeanbatch.setMaxHeightPercent(0.8f);
        configBeanbatch.setCancelable(true, true);
        iv_close = viewMessageChoice.findViewById(R.id.iv_close);
        rv_list_batch = viewMessageChoice.findViewById(R.id.rv_list_batch);

        batchAdapter = new BatchAdapter(batchChickenList);
        rv_list_batch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        batchAdapter.bindToRecyclerView(rv_list_batch);
        // Selecting a batch unchecks all the others and copies the chosen batch's id, plantId,
        // customerId, required quantity and number into fields. It requests the customer name only
        // for a non-zero customerId.
        batchAdapter.setOnItemClickListener((adapter, view, position) -> {
            BatchListBean.BatchListChildBean bean = batchChickenList.get(position);
            for (int i = 0; i < batchChickenList.size(); i++) {
                batchChickenList.get(i).setCheck(false);
            }
            bean.setCheck(true);
            batchAdapter.setNewData(batchChickenList);
            batchId = batchChickenList.get(position).getId();
            plantId = batchChickenList.get(position).getPlantId();
            customerId = batchChickenList.get(position).getCustomerId();
            //最大可预定数量
            maxChicken = batchChickenList.get(position).getNeedQuantity();
            batchNum = batchChickenList.get(position).getBatchNumber();
            tv_batch.setText(bean.getBatchNumber());
            if (customerId != 0) {
                mPresenter.getCustomerName(customerId);
            }
            //切换了批次，就清空下面添加的列表
            chickenList.clear();
            bookChickenAdapter.setNewData(chickenList);
            setPriceNum();
            configBeanbatch.dialog.dismiss();
        });
        // The close icon dismisses the dialog without changing the current selection.
        iv_close.setOnClickListener(view -> configBeanbatch.dialog.dismiss());
        configBeanbatch.show();
    }


    @Override
    public void getBatchListSuccess(BaseResponseBean<BatchListBean> bean) {

    }

    @Override
    public void getBatchListChickenSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> bean) {
        // An empty response leaves batchId at 0, so submit is refused until a batch exists.
        // Otherwise the first batch becomes the default selection, as if chosen in the dialog,
        // except that chickenList is left untouched.
        if (bean.getData().size() > 0) {
            batchChickenList.addAll(bean.getData());
            //拿到第一个列表的customerId请求
            customerId = batchChickenList.get(0).getCustomerId();
            maxChicken = batchChickenList.get(0).getNeedQuantity();
            batchId = batchChickenList.get(0).getId();
            plantId = batchChickenList.get(0).getPlantId();
            batchNum = batchChickenList.get(0).getBatchNumber();
            batchChickenList.get(0).setCheck(true);
            tv_batch.setText(batchNum);
            if (customerId != 0) {
                //拿到当前客户
                mPresenter.getCustomerName(customerId);
            }
        } else {
            tv_batch.setHint("请选择");
        }


    }

    @Override
    public void getCustomerNameSuccess(BaseResponseBean<GetCustomerNameBean> bean) {
        // Fills the customer label from the lookup made for the selected batch's customerId.
        tv_customer_name.setText(bean.getData().getCustomerName());
    }

    @Override
    public void getGoodsListSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bean) {

    }


    @Override
    public void refreshView(BaseResponseBean bean) {

    }

    @Override
    public void submitOrderSuccess() {
        // After a successful order the user lands on the order list and this screen finishes.
        ToastUtils.showShort("下单成功");
        startActivity(new Intent(this, LookOrderActivity.class));
        finish();

    }

    @Override
    public void submitOrderFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so it does not outlive the activity.
        DialogUtil.dismissLoadingDialog();

    }
}
