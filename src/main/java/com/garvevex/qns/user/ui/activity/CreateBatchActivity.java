/*
 * Runs the screen that creates a batch from three inputs: a date from a bottom-sheet date picker,
 * a plant from an action sheet, and a quantity typed into a text field. On load it asks the
 * presenter for free plants. The plant-list callback fills the names shown in the sheet and then
 * asks for the tenant's unit, which labels the quantity field. Picking a plant records its id,
 * customer id and breeding scale in fields. On submit those fields, the chosen date and the parsed
 * quantity go to createBatch only after isEmpty passes, and success broadcasts a refresh event and
 * closes the screen.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BatchPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BatchPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.view.PowerfulEditText;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateBatchActivity extends CommonLoadingBaseActivity<BatchPresenterImpl> implements BatchPresenter.View{
    @BindView(R.id.tv_sel_time)
    TextView tv_sel_time;
    @BindView(R.id.tv_sel_farm)
    TextView tv_sel_farm;
    @BindView(R.id.et)
    PowerfulEditText editText;
    @BindView(R.id.tv_date)
    TextView dateTV;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    /**
     * Built once in initTimePicker during initViewOfContentLayout, so the rl_time click depends on
     * that step having run first.
     */
    private TimePickerView pvTime;
    /**
     * Parallel to plantNameList: name i is the toString of element i, and the action-sheet
     * listener uses this to map a clicked position back to its plant.
     */
    private List<PlantBean> plantBeanList;
    private List<CharSequence> plantNameList=new ArrayList<>();
    /**
     * plantId and customerId stay 0 until a plant is picked; submission is only reached once the
     * farm label is non-empty, which the picker sets.
     */
    private int plantId;
    private int customerId;
    private String selectedDate;
    private int tenantId;
    private UIActionSheetDialog uiActionSheetDialog;

    /**
     * Upper bound for the quantity, copied from the picked plant; it is 0 before any pick.
     */
    private int breedingScale;
    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectCreateBatchActivity(this);
    }

    @Override
    protected void loadData() {
        mPresenter.listFreePlantByCustomerId();
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "新建批次");
        // Falls back to 0 when no tenant id is stored; the value is later passed to getUnit.
        tenantId  = SPUtils.getInstance().getInt("tenantId", 0);
        initTimePicker();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_create_batch;
    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> batchBean) {


    }

    @Override
    public void cancelBatchSuccess() {

    }

    @Override
    public void cancelOrderSuccess() {

    }

    @OnClick({R.id.rl_time, R.id.rl_plant, R.id.rtv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                pvTime.show(view);
                break;
            case R.id.rl_plant:
                // The sheet is built from plantNameList, so it is only opened once at least one
                // name has arrived.
                if (plantNameList.size()>0){
                    showChooseAction();
                }else {
                    ToastUtils.showLong("养殖场为空！");
                }
                break;
            case R.id.rtv_submit:
                if (!isEmpty()){
                    // The picker yields only year, month and day, so a fixed end-of-day time is
                    // appended; the quantity parse relies on isEmpty having rejected blank text.
                    mPresenter.createBatch(plantId,customerId,selectedDate+" 23:59:59",
                            Integer.valueOf(editText.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Returns true after toasting the first failing check, in this order: date, farm, quantity
     * present, quantity within scale. For example, with scale 500 an entry of 600 fails because
     * 500 < 600, while 500 passes.
     */
    private boolean isEmpty() {
        if (TextUtils.isEmpty(selectedDate)){
            ToastUtils.showLong("请选择上苗日期！");
            return true;
        }
        if (TextUtils.isEmpty(tv_sel_farm.getText().toString().trim())){
            ToastUtils.showLong("请选择养殖场！");
            return true;
        }
        if (TextUtils.isEmpty(editText.getText().toString().trim())){
            ToastUtils.showLong("请输入上苗数量！");
            return true;
        }
        if (breedingScale < Integer.valueOf(editText.getText().toString().trim())){
            ToastUtils.showLong("当前上苗数量超过养殖规模！");
            return true;
        }
        return false;
    }

    @Override
    public void listFreePlantByCustomerIdSuccess(BaseResponseBean<List<PlantBean>> plantBeanListBean) {
        // The loop assumes getData returned a list; each plant contributes one sheet entry in the
        // same order.
        plantBeanList=plantBeanListBean.getData();
        for(PlantBean plantBean:plantBeanList){
            plantNameList.add(plantBean.toString());
        }
        // The unit request is chained here, so it only runs after the plant list has loaded.
        mPresenter.getUnit(tenantId);
    }

    @Override
    public void createBatchSuccess() {
        ToastUtils.showLong("创建成功");
        Event event = new Event();
        // This id lets the batch list screen know to reload; the event is posted before finish so
        // it is sent while this screen is still alive.
        event._id = R.id.event_update_BatchActivity;
        EventWrapper.post(event);
        finish();
    }

    @Override
    public void getUnitSuccess(BaseResponseBean<GetUnitBean> unitBean) {
        String  sproutOrderUnit = unitBean.getData().getSproutOrderUnit();
        // With no unit, the label is shown without the bracketed suffix.
        if (TextUtils.isEmpty(sproutOrderUnit)){
            tv_unit.setText("预估上苗数量");
        }else {
            tv_unit.setText("预估上苗数量（"+sproutOrderUnit+" )");
        }

    }

    @Override
    public void historyBatchDetailSuccess(BaseResponseBean<HistoryBatchDetailBean> historyBatchDetailBean) {

    }

    @Override
    public void listBatchByCurrentUserSuccess(BaseResponseBean<List<BreedingBatchListBean>> breedingBatchListBean) {

    }

    private void showChooseAction() {

        // The sheet is created on the first open from the names present at that moment and then
        // reused on later opens.
        if (uiActionSheetDialog==null){
            uiActionSheetDialog = new UIActionSheetDialog.ListIOSBuilder(CreateBatchActivity.this)
                    .addItems(plantNameList)
                    .setCancel(R.string.cancel)
                    .setCancelMarginTop(SizeUtil.dp2px(8))
                    .setOnItemClickListener(mOnItemClickListener)
                    .create();
        }
        uiActionSheetDialog.show();
    }

    /**
     * 选择下拉框监听
     */
    private UIActionSheetDialog.OnItemClickListener mOnItemClickListener = (dlg, view, pos) -> {
        // pos indexes plantBeanList and plantNameList alike, so all four values come from the same
        // plant.
        plantId=plantBeanList.get(pos).getId();
        customerId=plantBeanList.get(pos).getCustomerId();
        tv_sel_farm.setText(plantNameList.get(pos));
        breedingScale = plantBeanList.get(pos).getBreedingScale();
    };

    private void initTimePicker() {
        // The selection callback stores the formatted date that both the label and the submit step
        // read.
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            selectedDate = DateUtils.getTimeYMD_(date);
            tv_sel_time.setText(selectedDate);
        }).setRangDate(Calendar.getInstance(),null)
                .setTimeSelectChangeListener(date -> {
                    Log.i("pvTime", "onTimeSelectChanged");
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        // The picker was built in dialog mode; its container is stretched to full width at the
        // bottom, and the window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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

}
