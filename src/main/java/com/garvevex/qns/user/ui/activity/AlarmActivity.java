/*
 * Shows alarm records for one plant, or for a place picked from a drop-down, and lets the user
 * submit how an alarm was handled through a bottom dialog. initUI reads plantId from the intent,
 * loadData asks the presenter for the list, and refreshView fills the adapter. When no plant was
 * given (-100), refreshView also requests the place list on the first response.
 * getEnvMonPlaceSuccess adds an all-places entry at the front, and picking a place in the popup
 * updates plantId and reloads. Tapping a row's submit button stores that row's identifiers, then
 * the dialog sends them with the chosen handle type and text; success closes the dialog, discards
 * it and reloads.
 */
package com.garvevex.qns.user.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.AlarmAdapter;
import com.garvevex.qns.user.bean.AlarmBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.AlarmPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.AlarmPresenter;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.view.PopEnvMonSelPlace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 告警
 */

public class AlarmActivity extends CommonLoadingBaseActivity<AlarmPresenterImpl> implements AlarmPresenter.View {

    /**
     * Place selector, hidden when a specific plant was passed in; otherwise it shows the chosen
     * place name and opens the popup.
     */
    @BindView(R.id.tv_sel_place)
    TextView tv_sel_place;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Rows behind the adapter; on page 1 or less refreshView replaces it with the response's list
     * object, later pages append, and the item click handler reads positions from whichever list
     * is current.
     */
    private List<AlarmBean.ListBean> datas = new ArrayList<>();
    private AlarmAdapter alarmAdapter;
    /**
     * -100 means no plant was supplied, which keeps the place selector visible; choosing a place
     * overwrites it with that place's id, 0 for the all-places entry.
     */
    private int plantId;
    /**
     * Becomes true once the place list arrives, so refreshView keeps requesting places only until
     * the first success.
     */
    private boolean isInited;

    private List<EnvironmentMonitorSelPlaceBean> environmentMonitorSelPlaceBeanList;
    private PopEnvMonSelPlace popupBlueCheckHistoryMoral;
    private int historyId;
    private String historyName;
    /**
     * Id and list index of the previously chosen place, used by the popup to uncheck the old
     * entry; lastPosition starts at 0, the all-places entry.
     */
    private int lastHistoryId;
    private int lastPosition;

    /**
     * Identify the alarm row whose submit button was tapped; set before the dialog opens and sent
     * with the handle request.
     */
    private int batchId;
    private String deviceCode;
    private String sensorType;
    /**
     * Built on the first dialog open and reused, so the views and listeners below are wired once;
     * set to null after a successful submit so the next open builds a fresh dialog.
     */
    private ConfigBean configBean;

    private TextView tv_title;
    private TextView tv_phone;
    private TextView tv_yc;
    private TextView tv_home;
    private TextView tv_error;
    private ImageView iv_close;
    private Button btn_handle;
    private EditText et_msg;

    /**
     * The four handle options in display order; the highlighted index is the current choice.
     */
    private TextView[] textViews;
    private String handleDesc;

    /**
     * Type sent with the handle request: phone 1, home 2, yc 3, error 4; a reset returns it to 1.
     */
    private int handleType;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectAlarmActivity(this);

    }


    @Override
    protected void initUI() {
        super.initUI();

        // A notification's data takes priority over the plain KEY_INTEGER extra. An empty plantId falls
        // back to -100, and a non-numeric one makes Integer.valueOf throw.
        Serializable serializable = getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA");
        if (serializable != null) {
            JpushBean bean = (JpushBean) getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA");
            plantId = TextUtils.isEmpty(bean.getPlantId()) ? -100 : Integer.valueOf(bean.getPlantId());
        } else {
            plantId = getIntent().getIntExtra(KEY_INTEGER, -100);
        }

    }

    @Override
    protected void loadData() {
        // Queries the current plantId; also runs after a place is picked and after a successful
        // handle.
        mPresenter.alarmList(plantId);
    }

    @Override
    protected void initViewOfContentLayout() {

        initTitle(titleBar, "告警详情");

        if (plantId != -100)
            tv_sel_place.setVisibility(View.GONE);

        alarmAdapter = new AlarmAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        alarmAdapter.bindToRecyclerView(recyclerView);

        // Only the submit child opens the dialog; the row's identifiers are copied first because
        // the dialog's button sends these fields, not the row.
        alarmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rtv_submit) {
                batchId = datas.get(position).getBatchId();
                deviceCode = datas.get(position).getDeviceCode();
                sensorType = datas.get(position).getSensorType();

                setDialog();
            }
        });

        alarmAdapter.setEmptyView(R.layout.no_data);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void refreshView(BaseResponseBean<AlarmBean> resultBean) {

        // Only when no plant was supplied and before the places have loaded once.
        if (!isInited && plantId == -100)
            mPresenter.getEnvMonPlace();

        if (pageNum <= 1) {
            datas = resultBean.getData().getList();
        } else {
            datas.addAll(resultBean.getData().getList());
        }

        alarmAdapter.setNewData(datas);
    }

    @OnClick({R.id.tv_sel_place})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_place:

                // A toast replaces the popup when places are null or empty.
                if (environmentMonitorSelPlaceBeanList == null || environmentMonitorSelPlaceBeanList.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                iniPopupHistory();
                // Dims the window while the popup is open; popupOnDismiss restores alpha 1.0.
                UIUtils.backgroundAlpha(AlarmActivity.this, 0.7f);

                break;
            default:
                break;
        }
    }


    /**
     * Resets the dialog to the first option (phone, type 1) and clears the description; runs on
     * first build, on close and after a successful submit.
     */
    private void selectedFirst() {
        textViews[0].setSelected(true);
        textViews[0].setTextColor(getResources().getColor(R.color.color_09BB07));

        for (int i = 1; i < 4; i++) {
            textViews[i].setSelected(false);
            textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
        }

        handleType = 1;
        handleDesc = "";

    }

    private void setDialog() {
        if (configBean == null) {
            // Inflated without a parent; the dialog sits at the bottom, full width, at most 70% of
            // screen height, and can be cancelled.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_warning_handle, null);
            configBean = StyledDialog.buildCustom(view, Gravity.BOTTOM);
            configBean.setMaxHeightPercent(0.7f);
            configBean.setCancelable(true, true);
            configBean.setForceWidthPercent(1f);

            tv_title = view.findViewById(R.id.tv_title);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_yc = view.findViewById(R.id.tv_yc);
            tv_home = view.findViewById(R.id.tv_home);
            tv_error = view.findViewById(R.id.tv_error);
            iv_close = view.findViewById(R.id.iv_close);
            btn_handle = view.findViewById(R.id.btn_handle);
            et_msg = view.findViewById(R.id.et_msg);

            textViews = new TextView[4];
            textViews[0] = tv_phone;
            textViews[1] = tv_yc;
            textViews[2] = tv_home;
            textViews[3] = tv_error;

            selectedFirst();

            // Closing resets the option choice so the next open starts at the first option.
            iv_close.setOnClickListener(v -> {
                configBean.dialog.dismiss();

                selectedFirst();

            });

            // Each option handler clears all four options, then highlights its own index and sets
            // its handle type.
            tv_phone.setOnClickListener(v -> {
                handleType = 1;

                for (int i = 0; i < 4; i++) {
                    textViews[i].setSelected(false);
                    textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
                }

                textViews[0].setSelected(true);
                textViews[0].setTextColor(getResources().getColor(R.color.color_09BB07));

            });

            tv_yc.setOnClickListener(v -> {
                handleType = 3;
                for (int i = 0; i < 4; i++) {
                    textViews[i].setSelected(false);
                    textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
                }

                textViews[1].setSelected(true);
                textViews[1].setTextColor(getResources().getColor(R.color.color_09BB07));
            });

            tv_home.setOnClickListener(v -> {
                handleType = 2;
                for (int i = 0; i < 4; i++) {
                    textViews[i].setSelected(false);
                    textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
                }

                textViews[2].setSelected(true);
                textViews[2].setTextColor(getResources().getColor(R.color.color_09BB07));
            });

            tv_error.setOnClickListener(v -> {
                handleType = 4;
                for (int i = 0; i < 4; i++) {
                    textViews[i].setSelected(false);
                    textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
                }

                textViews[3].setSelected(true);
                textViews[3].setTextColor(getResources().getColor(R.color.color_09BB07));
            });


            // Sends the trimmed text with the stored row and chosen type; the dialog stays open
            // until the presenter reports success.
            btn_handle.setOnClickListener(v -> {
                handleDesc = et_msg.getText().toString().trim();
                mPresenter.handleEnvControllerAlarmRecord(batchId,deviceCode,sensorType,handleDesc,handleType);
            });

        }


        configBean.show();
    }

    @Override
    public void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> resultBean) {
        // Stops refreshView from requesting places again.
        isInited = true;

        environmentMonitorSelPlaceBeanList = new ArrayList<>();
        environmentMonitorSelPlaceBeanList.addAll(resultBean.getData());
        // Adds a checked all-places entry with id 0 at the front; two server places, for example,
        // become a three-entry list with index 0 as all.
        environmentMonitorSelPlaceBeanList.add(0, new EnvironmentMonitorSelPlaceBean(true, "全部", 0));

        EnvironmentMonitorSelPlaceBean envBean = environmentMonitorSelPlaceBeanList.get(0);

        // The selector label defaults to that entry, but plantId is not changed here, so it stays
        // -100 until a place is picked.
        historyId = envBean.getId();
        historyName = envBean.getPlantName();
        this.tv_sel_place.setText(historyName);

        lastPosition = 0;
    }

    @Override
    public void handleEnvControllerAlarmRecordSuccess(BaseResponseBean resultBean) {
        ToastUtils.showLong("处理成功");
        // Nulling the config makes setDialog rebuild the views and listeners on the next open.
        configBean.dialog.dismiss();
        configBean = null;

        selectedFirst();

        loadData();
    }

    private void iniPopupHistory() {

        // Created once around the list reference; later opens only refresh it with the current
        // list.
        if (popupBlueCheckHistoryMoral == null) {

            popupBlueCheckHistoryMoral = new PopEnvMonSelPlace(this, environmentMonitorSelPlaceBeanList, new PopEnvMonSelPlace.OnClickBlueCheckListener() {
                @Override
                public void clickItem(int position) {

                    historyName = environmentMonitorSelPlaceBeanList.get(position).getPlantName();
                    historyId = environmentMonitorSelPlaceBeanList.get(position).getId();
                    // The reload queries the chosen place, 0 for the all-places entry.
                    plantId = environmentMonitorSelPlaceBeanList.get(position).getId();

                    tv_sel_place.setText(historyName);

                    // Unchecks the old entry only when a different id is chosen: moving from index
                    // 0 (id 0) to index 2 with id 5 unchecks index 0, then index 2 is checked.
                    if (lastHistoryId != historyId && lastPosition != -1) {
                        environmentMonitorSelPlaceBeanList.get(lastPosition).setCheck(false);
                    }

                    environmentMonitorSelPlaceBeanList.get(position).setCheck(true);

                    lastPosition = position;
                    lastHistoryId = historyId;
                    loadData();
                }

                @Override
                public void popupOnDismiss() {
                    UIUtils.backgroundAlpha(AlarmActivity.this, 1.0f);
                }
            });

        }

        popupBlueCheckHistoryMoral.refreshData(environmentMonitorSelPlaceBeanList);
        popupBlueCheckHistoryMoral.getPopwindow().showAsDropDown(tv_sel_place);
    }


}
