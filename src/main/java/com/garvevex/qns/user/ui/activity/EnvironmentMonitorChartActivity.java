/*
 * Shows one place's environment details: a grid of measurement types and a line chart of readings
 * for the selected type and day. initUI reads the coop, plant, names, unit and preselected
 * position from the intent; initViewOfContentLayout uses those values, so it must run after
 * initUI. loadData requests the types (getListCoop). Its callback checks the item at pos and
 * requests the chart (getEnvMonChart), whose callback draws or hides the chart. Tapping a grid
 * item requests the chart for that type, and picking a date resets pos to 0 and reruns loadData.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.EnvMonDetailAdapter;
import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChartBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChildListBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.EnvironmentMonitorChartPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.EnvironmentMonitorChartPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.chart.LineChartManager;
import com.garvevex.qns.user.view.GridItemDecoration;
import com.garvevex.qns.user.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 环境监测详情
 */
public class EnvironmentMonitorChartActivity extends CommonLoadingBaseActivity<EnvironmentMonitorChartPresenterImpl> implements EnvironmentMonitorChartPresenter.View {

    @BindView(R.id.tv_name_place)
    public TextView tv_name_place;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.report_detail_chart)
    public LineChart report_detail_chart;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    private int coopId;
    private int plantId;
    private String coopName;
    private String plantName;
    private String unit;
    /**
     * Index of the grid item checked when the types load; it comes from the "position" extra, is
     * reset to 0 by a date pick and is not changed by grid taps.
     */
    private int pos;
    private EnvMonDetailAdapter envMonDetailAdapter;
    private List<EnvironmentMonitorChildListBean> environmentMonitorChildList;
    private List<EnvironmentMonitorChartBean> chartList;
    /**
     * Measurement type sent with each chart request; it is null until a type load that has items,
     * or a grid tap, sets it.
     */
    private String valueType;
    private LineChartManager lineChartManager;
    /**
     * Date-time string sent with every request; it starts as the current time from nowDateHMS and
     * is replaced by the picked date.
     */
    private String day;
    private TimePickerView pvTime;
    private String selectedDate;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectEnvironmentMonitorDetailActivity(this);
    }

    @Override
    protected void loadData() {
        // Also called from the date picker callback, so a date change reloads both the grid and
        // the chart.
        mPresenter.getListCoop(coopId, day,plantId);                                          //环控大类和详情
    }

    @Override
    protected void initUI() {
        super.initUI();
        coopId = getIntent().getIntExtra("coopId", 0);
        plantId = getIntent().getIntExtra("plantId", 0);
        coopName = getIntent().getStringExtra("coopName");
        plantName = getIntent().getStringExtra("plantName");
        unit = getIntent().getStringExtra("unit");
        day = DateUtils.nowDateHMS();
        pos = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "环境监测");
        // The label shows today's date while day holds the full current date-time, and both are
        // replaced when a date is picked.
        tv_date.setText(DateUtils.nowDate());
        tv_name_place.setText(plantName + "  |  " + coopName);
        tv_unit.setText(unit);
        initTimePicker();
        chartList = new ArrayList<>();
        environmentMonitorChildList = new ArrayList<>();
        envMonDetailAdapter = new EnvMonDetailAdapter(environmentMonitorChildList);
        // Four columns, with thin dividers drawn on every side, the last line included.
        GridLayoutManager manager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_0d5)
                .setVerticalSpan(R.dimen.dp_0d5)
                .setColorResource(R.color.color_f4f4f4)
                .setShowLastLine(true)
                .build();
        rv_list.addItemDecoration(decoration);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(envMonDetailAdapter);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        // Clears every check mark, checks the tapped item, updates the type and unit labels, then
        // requests that type's chart for the same coop, day and plant.
        envMonDetailAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (int j = 0; j < environmentMonitorChildList.size(); j++) {
                environmentMonitorChildList.get(j).setCheck(false);
            }
            environmentMonitorChildList.get(i).setCheck(true);
            envMonDetailAdapter.setNewData(environmentMonitorChildList);
            valueType = environmentMonitorChildList.get(i).getValueType();
            unit = environmentMonitorChildList.get(i).getUnit();
            tv_unit.setText(unit);
            tv_type.setText(valueType);
            mPresenter.getEnvMonChart(coopId, day, valueType,plantId);
        });
    }

    /**
     * Builds a new LineChartManager on every call, so each chart response redraws the chart from
     * scratch.
     */
    private void setLineChart() {
        lineChartManager = new LineChartManager(report_detail_chart, this);
        MyMarkerView markerView = new MyMarkerView(this, R.layout.custom_marker_view);//自定义标记view
        markerView.setChartView(report_detail_chart);
        report_detail_chart.setMarker(markerView);        //设置滑动时的markview
        List<String> name = new ArrayList<>();  //横坐标值
        // The x labels and y values come from two loops over chartList with the same index, so
        // label i belongs to point i; each label is the item's createTime shown as hours and
        // minutes.
        for (int i = 0; i < chartList.size(); i++) {
            name.add(DateUtils.getTimeDateHHMM(DateUtils.getTimeDate(chartList.get(i).getCreateTime())));
        }
        List<Float> yValues = new ArrayList<>();//纵坐标值
        for (int i = 0; i < chartList.size(); i++) {
            // Each reading goes through Float.valueOf, so a value that isn't a number throws here.
            yValues.add(Float.valueOf(chartList.get(i).getDeviceValue()));
        }
        int goodColor = Color.rgb(51, 173, 55);
        lineChartManager.showLineChart(name, yValues, goodColor);
        lineChartManager.setDescription("");
        //            设置绘制背景，填充颜色，
        int orange = Color.rgb(224, 151, 16);
        int futrueCo = Color.rgb(51, 173, 55);
        Drawable drawable = getResources().getDrawable(R.drawable.fade_green);
        Drawable drawable2 = getResources().getDrawable(R.drawable.fade_orange);
        Drawable[] drawables = {drawable, drawable2};
        int colors[] = {futrueCo, orange};
        // Two fill drawables and two colours, green then orange, are passed with the flag set to
        // true.
        lineChartManager.toggleFilled(drawables, colors, true);
    }

    @OnClick({R.id.rl_sel_date, R.id.tv_monitor})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sel_date:
                pvTime.show(view);
                break;
            case R.id.tv_monitor:
                startWithIntActivity(this,EnvironmentMonitorVideoActivity.class,plantId);
                break;
        }
    }

    private void initTimePicker() {
        // Date-only picker (year, month, day) whose latest selectable day is today; it has no
        // lower limit.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            selectedDate = DateUtils.getTimeYMD(date);
            day = DateUtils.getTimeYMD_HMS(date);
            // v is the view passed to pvTime.show, which onClick gives as rl_sel_date, so the date
            // label is updated for picks made from that row.
            if (v.getId() == R.id.rl_sel_date)
                tv_date.setText(selectedDate);
            // Resets the preselected index so the first type is checked after the reload.
            pos = 0;
            loadData();
        }).setRangDate(null, Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) // 是否显示为对话框样式
                .build();
        // In dialog mode the picker is stretched to the full width and anchored at the bottom of
        // the screen with a slide animation.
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

    @Override
    public void getListCoopSuccess(BaseResponseBean<EnvironmentMonitorBean> bean) {
        environmentMonitorChildList.clear();
        // When the response has no entries, the grid is emptied and valueType keeps its previous
        // value, which is still used for the chart request below.
        if (bean.getData().getList().size()>0){
            // Only the first entry's controller list fills the grid.
            environmentMonitorChildList.addAll(bean.getData().getList().get(0).getEnvironmentControllerDtoList());
            // pos must be smaller than the number of types in the first entry, or get(pos) throws.
            environmentMonitorChildList.get(pos).setCheck(true);
            valueType = environmentMonitorChildList.get(pos).getValueType();
            tv_type.setText(environmentMonitorChildList.get(pos).getValueType());
            tv_unit.setText(environmentMonitorChildList.get(pos).getUnit());
        }
        envMonDetailAdapter.setNewData(environmentMonitorChildList);
        // The chart request is sent after every type load, whether or not the list was empty.
        mPresenter.getEnvMonChart(coopId, day, valueType,plantId);
    }

    @Override
    public void getEnvMonChartSuccess(BaseResponseBean<List<EnvironmentMonitorChartBean>> bean) {
        chartList.clear();
        chartList.addAll(bean.getData());
        // The chart and the type label are shown only when readings exist; an empty response hides
        // both instead of drawing an empty chart.
        if (chartList.size()>0){
            report_detail_chart.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.VISIBLE);
            setLineChart();
        }else{
            report_detail_chart.setVisibility(View.GONE);
            tv_type.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_environment_monitor_detail;
    }

    @Override
    public void refreshView(BaseResponseBean baseResponseBean) {
    }
}
