/*
 * Lets the user put together a feed-and-medicine order for a chosen batch and submit it through
 * the presenter. On load it requests the batch list, and the first batch returned becomes the
 * selection: it fills the batch label and, when the batch has a customer id, starts a
 * customer-name lookup. Product rows come back from BookSearchFeedMedicinalActivity through
 * onActivityResult and are shown by BookFeedMedicinalAdapter. Each of these changes to the list
 * reruns setPriceNum to refresh the total. Picking another batch in the dialog empties the product
 * list. On submit, isEmpty validates the input and rebuilds salesOrderItemsList before submitOrder
 * is called.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Activity;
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
import com.garvevex.qns.user.adapter.BookFeedMedicinalAdapter;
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
import java.util.List;

public class BookFeedMedicinalActivity extends CommonLoadingBaseActivity<BookChickenFeedMedicinalPresenterImpl> implements BookChickenFeedMedicinalPresenter.View {
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_transport_pay)
    TextView tv_transport_pay;
    @BindView(R.id.tv_pay_less)
    TextView tv_pay_less;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.et_msg)
    NoEmojiEditText et_msg;
    @BindView(R.id.bt_submit)
    Button bt_submit;


    /**
     * Built once by initTimePicker; onClick shows it for rl_time.
     */
    private TimePickerView pvTime;
    /**
     * Date-time string sent with the order; set to the current time when the layout is set up and
     * replaced by the picker's choice.
     */
    private String needTime;
    private String notes;
    private float discountAmount = 0F;
    private float carriageFee = 0F;
    /**
     * Order total, recomputed from zero by setPriceNum on each change.
     */
    private float allPrice;
    /**
     * batchId, customerId, plantId and batchNum describe the selected batch. getBatchListSuccess
     * sets them from the first batch, and the batch dialog overwrites them on each pick.
     */
    private int batchId;
    private int customerId;
    /**
     * Read from the launching intent and passed on to the search screen.
     */
    private int category;
    private int plantId;
    private String productType;
    private String batchNum;

    private BookFeedMedicinalAdapter bookFeedMedicinalAdapter;
    /**
     * Product rows shown in rv_list. onActivityResult points this field at the list returned by
     * the search screen and hands that list to the adapter.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> feedAndMedicinalList;

    /**
     * Batches appended by getBatchListSuccess. The batch dialog's adapter shares this list, and
     * its check flags mark the current choice.
     */
    private List<BatchListBean.BatchListChildBean> batchChickenList;

    /**
     * Order lines sent by submitOrder; isEmpty clears and refills this list on each submit
     * attempt.
     */
    private List<SalesOrderItemsBean> salesOrderItemsList = new ArrayList<>();

    private String selectedDate;

    private String titleName;

    private BatchAdapter batchAdapter;
    private RecyclerView rv_list_batch;
    private ImageView iv_close;
    private ConfigBean configBeanbatch;

    @Override
    protected void initInject() {
        // Injects this activity's dependencies through a Dagger component built with a new
        // ApiModule.
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectBookFeedMedicinalActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // category falls back to 0 when the extra is absent; titleName and productType are null in
        // that case.
        category = getIntent().getIntExtra("category", 0);
        titleName = getIntent().getStringExtra("titleName");
        productType = getIntent().getStringExtra("productType");
    }

    @Override
    protected void loadData() {
        // The response arrives in getBatchListSuccess, which picks the first batch.
        mPresenter.getBatchList(1, 50);
    }

    @Override
    protected void initViewOfContentLayout() {
        SoftHideKeyBoardUtil.assistActivity(this);
        //初始化title
        initTitle(titleBar, titleName);
        // needTime holds date and time while tv_time shows only the date, so an order carries a
        // time even if the user never opens the picker.
        needTime = DateUtils.nowDateHMS();
        tv_time.setText(DateUtils.nowDate());
        // The right-hand title text opens LookOrderActivity and closes this screen.
        TextView textView = titleBar.getTextView(Gravity.RIGHT);
        textView.setText("更多");
        textView.setOnClickListener(v -> {
            startActivity(new Intent(this, LookOrderActivity.class));
            finish();
        });


        initTimePicker();

        feedAndMedicinalList = new ArrayList<>();
        // getBatchListSuccess appends to batchChickenList, so this list has to exist before that
        // callback runs.
        batchChickenList = new ArrayList<>();

        //feed
        bookFeedMedicinalAdapter = new BookFeedMedicinalAdapter(feedAndMedicinalList);
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookFeedMedicinalAdapter.bindToRecyclerView(rv_list);
        // Deleting a row removes it by position from the shared list, pushes the list back to the
        // adapter and recomputes the total.
        bookFeedMedicinalAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            if (view.getId() == R.id.iv_del) {
                feedAndMedicinalList.remove(this.feedAndMedicinalList.get(position));
                bookFeedMedicinalAdapter.setNewData(feedAndMedicinalList);
                setPriceNum();
            }
        });
        // Only viewType 0 leads to a total recalculation; other view types do nothing here.
        bookFeedMedicinalAdapter.setOnMultipViewItemClickListener(new OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>>() {
            @Override
            public void onItemClick(int position, int viewType, View view, List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> bookChickenFeedmedicinalBeans) {
                super.onItemClick(position, viewType, view, bookChickenFeedmedicinalBeans);
                if (viewType == 0) {
                    setPriceNum();
                }
            }
        });

    }

    /**
     * Sums salePrice times feedAndMedicinalNum over every row in float arithmetic. For example,
     * rows 12.5 × 2 and 3 × 4 give 37, shown as "¥" followed by NumberUtil.dataFormat's text. An
     * empty list shows the formatted 0.
     */
    private void setPriceNum() {
        allPrice = 0;
        for (int i = 0; i < feedAndMedicinalList.size(); i++) {
            allPrice = allPrice + feedAndMedicinalList.get(i).getSalePrice() * feedAndMedicinalList.get(i).getFeedAndMedicinalNum();
        }

        tv_all.setText("¥" + NumberUtil.dataFormat(allPrice));
    }


    @OnClick({R.id.rl_feed,
            R.id.rl_time,
            R.id.rl_batch,
            R.id.bt_submit

    })
    void onClick(View view) {
        // A single handler serves the four views listed in the annotation; the clicked view's id
        // picks the action.
        switch (view.getId()) {
            case R.id.rl_time:
                pvTime.show(view);
                break;
            case R.id.rl_feed:
                // Current rows, category and batchId go to the search screen, whose result returns
                // to onActivityResult under request code 0.
                Intent mIntent = new Intent(this, BookSearchFeedMedicinalActivity.class);
                mIntent.putExtra("feedAndMedicinalList", (Serializable) feedAndMedicinalList);
                mIntent.putExtra("category", category);
                mIntent.putExtra("batchId", batchId);
                startActivityForResult(mIntent, 0);
                break;
            case R.id.rl_batch:
                // The dialog opens only when batches have been loaded; otherwise a toast reports
                // that none can be chosen.
                if (batchChickenList != null && batchChickenList.size() > 0) {
                    chooseBatchDialog();
                } else {
                    ToastUtils.showShort("当前没有可选择的养殖批次");
                }

                break;
            case R.id.bt_submit:
                // isEmpty returns false only for valid input, and it also fills notes and
                // salesOrderItemsList, which submitOrder then sends.
                if (!isEmpty()) {
                    mPresenter.submitOrder(batchId, carriageFee, customerId, discountAmount, 0, needTime, notes, 3, productType, salesOrderItemsList, plantId, batchNum);
                }

                break;
        }


    }

    /**
     * Returns true and shows a toast when the order can't be sent. It also has side effects: it
     * reads notes from et_msg and rebuilds salesOrderItemsList.
     */
    private boolean isEmpty() {
        notes = et_msg.getText().toString().trim();
        if (TextUtils.isEmpty(needTime)) {
            ToastUtils.showShort("到货日期不能为空");
            return true;
        }

        // An empty product list stops submission before any order lines are built.
        if (feedAndMedicinalList != null && feedAndMedicinalList.size() == 0) {
            ToastUtils.showShort("请先添加商品！");
            return true;
        }
        // rebuild the order items from the current list on every submit attempt
        salesOrderItemsList.clear();
        for (int j = 0; j < feedAndMedicinalList.size(); j++) {
            // The negated test rejects any quantity not above 0, including 0 and NaN.
            // salesOrderItemsList then keeps only the rows before the bad one, and the next
            // attempt clears it again.
            if (!(feedAndMedicinalList.get(j).getFeedAndMedicinalNum() > 0F)) {
                ToastUtils.showShort("输入有误,请重新输入");
                return true;
            }
            salesOrderItemsList.add(new SalesOrderItemsBean(feedAndMedicinalList.get(j).getId(), feedAndMedicinalList.get(j).getUnit(), feedAndMedicinalList.get(j).getSalePrice(), feedAndMedicinalList.get(j).getFeedAndMedicinalNum()));

        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 replaces the rows.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The old list object is emptied before the field is pointed at the returned list,
                // so the adapter, the delete handler and the total all use the returned list
                // afterwards.
                feedAndMedicinalList.clear();
                feedAndMedicinalList = (List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>) data.getSerializableExtra("feedAndMedicinalList");
                bookFeedMedicinalAdapter.setNewData(feedAndMedicinalList);
                setPriceNum();
            }
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_book_chicken_feed_medicinal;
    }

    /**
     * Builds the picker once in dialog mode with only year, month and day columns. Its select
     * callback updates both date strings and writes the label only when the picker was shown from
     * rl_time.
     */
    private void initTimePicker() {


        /*
         * 时间选择器
         */
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // selectedDate (date only) is what the label shows; needTime (date and time) is what
            // submitOrder sends.
            selectedDate = DateUtils.getTimeYMD(date);
            needTime = DateUtils.getTimeYMD_HMS(date);

            if (v.getId() == R.id.rl_time) {
                tv_time.setText(selectedDate);
            }
        })
                .setTimeSelectChangeListener(date -> Log.e("MLT", "onTimeSelectChanged:" + date))
                .setRangDate(DateUtils.startDate(), DateUtils.endDate())
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // When the picker has a dialog, its container is stretched to full width at the bottom and
        // the window is anchored at the bottom with a slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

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

    @Override
    public void getGoodsListSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bean) {

    }

    @Override
    public void getBatchListSuccess(BaseResponseBean<BatchListBean> bean) {
        // Appends to the list rather than replacing it, then selects the first batch and checks it
        // so the dialog shows it marked. An empty response leaves the selection fields unchanged
        // and only shows a hint.
        if (bean.getData().getList().size() > 0) {
            batchChickenList.addAll(bean.getData().getList());
            customerId = batchChickenList.get(0).getCustomerId();
            batchId = batchChickenList.get(0).getId();
            plantId = batchChickenList.get(0).getPlantId();
            batchNum = batchChickenList.get(0).getBatchNumber();
            batchChickenList.get(0).setCheck(true);
            tv_batch.setText(batchNum);
            // A customerId of 0 skips the name lookup, leaving the name label as it was.
            if (customerId != 0) {
                mPresenter.getCustomerName(customerId);
            }
        } else {
            tv_batch.setHint("请选择");
        }
    }

    @Override
    public void getBatchListChickenSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> bean) {

    }

    @Override
    public void getCustomerNameSuccess(BaseResponseBean<GetCustomerNameBean> bean) {
        // Fills the name label from the lookup started by a batch selection.
        tv_customer_name.setText(bean.getData().getCustomerName());
    }

    @Override
    public void submitOrderSuccess() {
        // After a successful order, opens the order list and closes this screen.
        ToastUtils.showShort("下单成功");
        startActivity(new Intent(this, LookOrderActivity.class));
        finish();
    }

    @Override
    public void submitOrderFailed() {

    }

    @Override
    public void refreshView(BaseResponseBean bean) {

    }


    /**
     * Each call inflates a new dialog and a new BatchAdapter over the same batchChickenList, so
     * check flags persist between openings. Picking a row unchecks every batch and checks the
     * chosen one. It then copies the batch's ids into the selection fields, requests the customer
     * name, empties the product rows and closes the dialog.
     */
    private void chooseBatchDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_batch_chicken_feed_medicinal, null);
        configBeanbatch = StyledDialog.buildCustom(view, Gravity.CENTER);
        // Caps the dialog height at 80% of the screen.
        configBeanbatch.setMaxHeightPercent(0.8f);
        configBeanbatch.setCancelable(true, true);

        iv_close = view.findViewById(R.id.iv_close);
        rv_list_batch = view.findViewById(R.id.rv_list_batch);


        //batch RV
        batchAdapter = new BatchAdapter(batchChickenList);
        rv_list_batch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        batchAdapter.bindToRecyclerView(rv_list_batch);
        batchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BatchListBean.BatchListChildBean dataBean = batchChickenList.get(position);

            for (int i = 0; i < batchChickenList.size(); i++) {
                batchChickenList.get(i).setCheck(false);

            }
            dataBean.setCheck(true);
            batchAdapter.setNewData(batchChickenList);
            batchId = batchChickenList.get(position).getId();
            plantId = batchChickenList.get(position).getPlantId();
            customerId = batchChickenList.get(position).getCustomerId();
            batchNum=dataBean.getBatchNumber();
            tv_batch.setText(dataBean.getBatchNumber());
            if (customerId != 0) {
                mPresenter.getCustomerName(customerId);
            }

            // Rows picked for the previous batch are dropped, and the total is recomputed to the
            // formatted 0.
            feedAndMedicinalList.clear();
            bookFeedMedicinalAdapter.setNewData(feedAndMedicinalList);
            setPriceNum();

            configBeanbatch.dialog.dismiss();
        });


        // The close icon dismisses the dialog without changing the selection.
        iv_close.setOnClickListener(v -> {
            configBeanbatch.dialog.dismiss();
        });

        configBeanbatch.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so it doesn't outlive the activity.
        DialogUtil.dismissLoadingDialog();
    }
}
