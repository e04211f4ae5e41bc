/*
 * Lists a device's humidity rows (param type 3) and edits one value at a time in a single shared
 * seekbar dialog. Tapping a cell records the row and value type, and the dialog's range and labels
 * follow that type. Every progress change is written straight into the row. When the dialog is
 * dismissed, all rows are sent to deviceConfigHumidityParam, and its success reloads the list from
 * the server.
 */
package com.garvevex.qns.user.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.TemperatureAdapter;
import com.garvevex.qns.user.bean.TemperatureBean;
import com.garvevex.qns.user.bean.TemperatureParamBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.SetTemperaturePresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.SetTemperaturePresenter;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SetTemperatureActivity's twin for humidity: a device's rows per day-age group, each value edited
 * in a seekbar dialog (target 0–100 %, offsets 0–20 %, 0.1 % steps). Closing the dialog submits
 * every row.
 */
public class SetHumidityActivity extends CommonLoadingBaseActivity<SetTemperaturePresenterImpl> implements SetTemperaturePresenter.View {

    /**
     * The param type humidity settings are filed under; temperature uses 2.
     */
    private static final int HUMIDITY_PARAM_TYPE = 3;

    private RecyclerView mRecyclerView;

    private TemperatureAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so values written in showProgress appear once
     * the row is redrawn; refreshView swaps in the server's list for both.
     */
    private List<TemperatureBean> datas = new ArrayList<>();

    private int deviceId;

    private int pos; //当前点击的是哪一个item

    private int currentType; // 当前点击的是哪个TextView 2湿度目标 3:湿度下限偏移 4:湿度上限偏移

    /**
     * Built on the first tap and reused for every later one.
     */
    private ConfigBean configBean;

    private SeekBar seekBar;

    private TextView titleTV, infoTV;

    /**
     * The five scale labels under the track, from left to right.
     */
    private TextView[] scaleTVs;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_temperature;
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectHumidityActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // deviceId is sent with the list request and with every submitted row.
        deviceId = getIntent().getIntExtra(KEY_INTEGER, -100);
    }

    @Override
    protected void loadData() {
        mPresenter.listConfigParamByParams(deviceId, HUMIDITY_PARAM_TYPE);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "湿度设置");

        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new TemperatureAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // no_data shows while the list is empty.
        mAdapter.setEmptyView(R.layout.no_data);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // pos must be set before the dialog opens, because getCurrentValue and showProgress
            // index datas with it.
            pos = position;
            switch (view.getId()) {
                case R.id.tv_two:
                    showSeekBarDialog(2);
                    break;
                case R.id.tv_three:
                    showSeekBarDialog(3);
                    break;
                case R.id.tv_four:
                    showSeekBarDialog(4);
                    break;
                default:
            }
        });
    }

    @Override
    public void refreshView(BaseResponseBean<List<TemperatureBean>> bean) {
        datas = bean.getData();
        mAdapter.setNewData(datas);
    }

    /**
     * One dialog serves all three values; its title, scale and range follow the tapped value.
     */
    private void showSeekBarDialog(int type) {
        currentType = type;
        if (configBean == null) {
            initSeekBarDialog();
        }
        int range = type == 2 ? 100 : 20;
        titleTV.setText(type == 2 ? "目标湿度" : "湿度偏移");
        for (int i = 0; i < scaleTVs.length; i++) {
            // range*i is multiplied before dividing by 4, so the labels read 0, 25, 50, 75, 100 %
            // for the target and 0, 5, 10, 15, 20 % for the offsets.
            scaleTVs[i].setText(range * i / (scaleTVs.length - 1) + "%");
        }
        // Read before setMax: a new max reports the progress to the listener, which writes it into the row.
        String value = getCurrentValue();
        // Progress counts tenths of a percent: max 1000 for the target and 200 for the offsets.
        seekBar.setMax(range * 10);
        // An empty value starts at 0; a value outside the range is clamped by the seekbar.
        seekBar.setProgress(TextUtils.isEmpty(value) ? 0 : (int) Math.round(Double.valueOf(value) * 10));
        // Called directly because setting the progress to the value already held does not notify
        // the listener, so the label and row are refreshed anyway.
        showProgress(seekBar.getProgress());
        configBean.show();
    }

    private void initSeekBarDialog() {
        // Inflated without a parent; the styled dialog takes the view as its content.
        View rootView = LayoutInflater.from(this).inflate(R.layout.temperature_offset_dialog, null);
        configBean = StyledDialog.buildCustom(rootView, Gravity.CENTER);
        configBean.setMaxHeightPercent(0.8f).setForceWidthPercent(0.9f);
        configBean.setCancelable(true, true);

        seekBar = rootView.findViewById(R.id.seek_bar);
        titleTV = rootView.findViewById(R.id.tv_title);
        infoTV = rootView.findViewById(R.id.tv_info);
        scaleTVs = new TextView[]{rootView.findViewById(R.id.tv_one), rootView.findViewById(R.id.tv_two),
                rootView.findViewById(R.id.tv_three), rootView.findViewById(R.id.tv_four), rootView.findViewById(R.id.tv_five)};

        // The seekbar keeps the progress within 0..max, so the buttons need no checks.
        rootView.findViewById(R.id.iv_add).setOnClickListener(view -> seekBar.setProgress(seekBar.getProgress() + 1));
        rootView.findViewById(R.id.iv_decline).setOnClickListener(view -> seekBar.setProgress(seekBar.getProgress() - 1));

        // Fires for drags, for the +/- buttons and for setProgress or setMax, and each call writes
        // the value into the current row.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A new value relays the label text, so the labels follow the thumb.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::placeLabels);

        // 关闭Dialog 提交全部行的湿度参数
        configBean.dialog.setOnDismissListener(dialog -> {
            // One entry per row, not just the edited one; an empty value is sent as "0".
            List<TemperatureParamBean> params = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                TemperatureParamBean paramBean = new TemperatureParamBean();
                // Each entry carries its row's config id as the daily config id.
                paramBean.setDeviceDailyConfigId(datas.get(i).getConfigDto().getId());
                paramBean.setDeviceId(deviceId);
                paramBean.setTargetValue(TextUtils.isEmpty(datas.get(i).getTargetValue()) ? "0" : datas.get(i).getTargetValue());
                paramBean.setDownValue(TextUtils.isEmpty(datas.get(i).getDownValue()) ? "0" : datas.get(i).getDownValue());
                paramBean.setUpValue(TextUtils.isEmpty(datas.get(i).getUpValue()) ? "0" : datas.get(i).getUpValue());
                params.add(paramBean);
            }
            // Only the tapped row is redrawn, since only it can have changed while the dialog was
            // open.
            mAdapter.notifyItemChanged(pos);
            // Runs on every dismiss, including a cancel, so the rows are submitted even when no
            // value moved.
            mPresenter.deviceConfigHumidityParam(params);
        });
    }

    /**
     * Progress is tenths of a percent; the value is written back into the tapped row at once.
     */
    private void showProgress(int progress) {
        // For example, progress 375 gives 375 / 10.0 = 37.5 before NumberUtil.fomatFloatOne
        // formats it.
        String value = NumberUtil.fomatFloatOne(progress / 10.0) + "";
        infoTV.setText(value + "%");
        // Types 2, 3 and 4 map to the target, the lower offset and the upper offset; any other
        // value writes nothing.
        if (currentType == 2) {
            datas.get(pos).setTargetValue(value);
        } else if (currentType == 3) {
            datas.get(pos).setDownValue(value);
        } else if (currentType == 4) {
            datas.get(pos).setUpValue(value);
        }
    }

    /**
     * Any type other than 2 or 3 reads the upper offset.
     */
    private String getCurrentValue() {
        if (currentType == 2) {
            return datas.get(pos).getTargetValue();
        } else if (currentType == 3) {
            return datas.get(pos).getDownValue();
        }
        return datas.get(pos).getUpValue();
    }

    /**
     * Centres the value label over the thumb and spreads the scale labels evenly along the track.
     */
    private void placeLabels() {
        // Works in window coordinates: start is the track's left edge inside the padding, and
        // track is its usable width.
        int[] bar = new int[2];
        seekBar.getLocationInWindow(bar);
        float start = bar[0] + seekBar.getPaddingLeft();
        float track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // For example, with a track of 800 px and progress 375 of 1000, the value label is centred
        // 300 px from start.
        placeLabel(infoTV, start + track * seekBar.getProgress() / seekBar.getMax());
        for (int i = 0; i < scaleTVs.length; i++) {
            // Label i of 5 sits i quarters of the way along the track, matching the values set in
            // showSeekBarDialog.
            placeLabel(scaleTVs[i], start + track * i / (scaleTVs.length - 1));
        }
    }

    private void placeLabel(TextView label, float centreX) {
        int[] parent = new int[2];
        ((View) label.getParent()).getLocationInWindow(parent);
        // Converts the window x to the parent's frame and shifts left by half the label width; for
        // example, centre 500, parent at 100 and width 60 give x 370.
        label.setX(centreX - parent[0] - label.getWidth() / 2f);
    }

    @Override
    public void deviceConfigTemperatureParamSuccess(BaseResponseBean bean) {

    }

    @Override
    public void deviceConfigHumidityParamSuccess(BaseResponseBean bean) {
        // The reload replaces the locally edited rows with what the server now holds.
        ToastUtils.showLong("设置成功");
        loadData();
    }
}
