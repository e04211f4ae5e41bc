/*
 * Lets the user edit, for one device, each row's temperature threshold and its lower and upper
 * offsets. Rows fetched through the presenter fill a RecyclerView. Tapping a row field opens one
 * of two lazily built seek-bar dialogs, which edit `datas` in place at row `pos`; `currentType`
 * picks the field and the scale. Closing either dialog packs every row into `params` and sends
 * them in one presenter call, and a successful save reloads the list. The `reDraw` flag, shared by
 * both dialogs, makes a dialog sync its seek bar to the row once per opening.
 */
package com.garvevex.qns.user.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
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
import com.mivinia.xjlutils.tools.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SetTemperatureActivity extends CommonLoadingBaseActivity<SetTemperaturePresenterImpl> implements SetTemperaturePresenter.View {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private TemperatureAdapter mAdapter;

    /**
     * Rows shown by the adapter and edited by both dialogs. refreshView swaps in a new list, so
     * the lambdas read this field at call time rather than holding a list.
     */
    private List<TemperatureBean> datas = new ArrayList<>();

    /**
     * Becomes -100 when the intent lacks the KEY_INTEGER extra, and is copied into every row's
     * parameters on save.
     */
    private int deviceId;

    private TextView infoTV, oneTV, twoTV, threeTV, fourTV;

    private ImageView addIV, declineIV;

    private ConfigBean configBean;

    private ConfigBean offsetConfigBean;

    private View rootView;

    private View rootView1;

    private SeekBar seekBar, seekBar1;

    private TextView infoTV1, oneTV1, twoTV1, threeTV1, fourTV1,fiveTV;

    private ImageView addIV1, declineIV1;

    private int pos; //当前点击的是哪一个item

    private double actualProgress; // seekbar当前真实进度

    /**
     * Rebuilt from scratch on each dismiss; clearing it first keeps rows from piling up across
     * saves.
     */
    private List<TemperatureParamBean> params = new ArrayList<>();

    private int currentType; // 当前点击的是哪个TextView 2温度阈值 3:温度下限偏移 4:温度上限偏移

    /**
     * Set back to true on each dismiss, so the next opening of either dialog loads the row's
     * stored value into the seek bar once.
     */
    private boolean reDraw = true; // 是否只画一次

    private final float offsetDialogWidthPercent = 0.9f; // 温度偏移Dialog宽度屏幕占比



    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_temperature;
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectSetTemperatureActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        deviceId = getIntent().getIntExtra(KEY_INTEGER, -100);
    }

    @Override
    protected void loadData() {
        // Runs at start and again after each successful save, so the list shows what the server
        // stored.
        mPresenter.listConfigParamByParams(deviceId, 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "温度设置");

        mAdapter = new TemperatureAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setEmptyView(R.layout.no_data);
        mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            SetTemperatureActivity.this.pos = pos;
            switch (view.getId()) {
                case R.id.tv_two:
                    currentType = 2;
                    // An empty or zero threshold becomes "10", the low end of the 10–40℃ scale, so
                    // the dialog's buttons and draw listener parse a number.
                    if (TextUtils.isEmpty(datas.get(SetTemperatureActivity.this.pos).getTargetValue()) || Double.valueOf(datas.get(SetTemperatureActivity.this.pos).getTargetValue()) == 0) {
                        datas.get(SetTemperatureActivity.this.pos).setTargetValue("10");
                    }
                    showSeekBarDialog(datas.get(SetTemperatureActivity.this.pos).getTargetValue());
                    break;
                case R.id.tv_three:
                    currentType = 3;
                    // Both offsets share one dialog; currentType 3 or 4 tells it which field of
                    // the row to read and write. An empty offset becomes "0", the bottom of the
                    // 0–20℃ scale.
                    if (TextUtils.isEmpty(datas.get(SetTemperatureActivity.this.pos).getDownValue())) {
                        datas.get(SetTemperatureActivity.this.pos).setDownValue("0");
                    }
                    showOffsetSeekBarDialog(datas.get(SetTemperatureActivity.this.pos).getDownValue());
                    break;
                case R.id.tv_four:
                    currentType = 4;
                    if (TextUtils.isEmpty(datas.get(SetTemperatureActivity.this.pos).getUpValue())) {
                        datas.get(SetTemperatureActivity.this.pos).setUpValue("0");
                    }
                    showOffsetSeekBarDialog(datas.get(SetTemperatureActivity.this.pos).getUpValue());
                    break;
                default:
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshView(BaseResponseBean<List<TemperatureBean>> bean) {
        // Replaces the list reference outright, so edits that were never sent are dropped.
        datas = bean.getData();
        mAdapter.setNewData(datas);
    }


    @SuppressLint("CheckResult")
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    private void showSeekBarDialog(String targetValue) {
        // The view, dialog and listeners are built on the first call only; later calls reuse them,
        // and the listeners read `pos` and `datas` when they fire.
        if (configBean == null) {
            rootView = LayoutInflater.from(this)
                    .inflate(R.layout.temperature_seekbar, null);
            configBean = StyledDialog.buildCustom(rootView, Gravity.CENTER);
            configBean.setMaxHeightPercent(0.8f).setForceWidthPercent(0.8f);
            configBean.setCancelable(true, true);

            seekBar = rootView.findViewById(R.id.seek_bar);
            infoTV = rootView.findViewById(R.id.tv_info);
            oneTV = rootView.findViewById(R.id.tv_one);
            twoTV = rootView.findViewById(R.id.tv_two);
            threeTV = rootView.findViewById(R.id.tv_three);
            fourTV = rootView.findViewById(R.id.tv_four);
            addIV = rootView.findViewById(R.id.iv_add);
            declineIV = rootView.findViewById(R.id.iv_decline);

            addIV.setOnClickListener(view -> {
                // Value 25.0 gives 250 < 400, so temp = 151 and progress becomes 151. The seek-bar
                // listener then stores 10 + 151/10 = 25.1, overwriting the "151.0" written here.
                // The 400 cap stops at 40℃.
                if (Double.valueOf(datas.get(pos).getTargetValue()) * 10 < 400) {
                    double temp = Double.valueOf(datas.get(pos).getTargetValue()) * 10 + 1 - 100;
                    datas.get(pos).setTargetValue(temp + "");
                    seekBar.setProgress((int) Math.round(temp));
                }
            });

            declineIV.setOnClickListener(view -> {
                // Mirrors the add button and stops at 100, which is 10℃. For example, 25.0 gives
                // progress 149, stored as 24.9.
                if (Double.valueOf(datas.get(pos).getTargetValue()) * 10 > 100) {
                    double temp = Double.valueOf(datas.get(pos).getTargetValue()) * 10 - 1 - 100;
                    datas.get(pos).setTargetValue(temp + "");
                    seekBar.setProgress((int) Math.round(temp));
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Any progress change, whether from dragging or from the buttons, recomputes
                    // the degrees, moves the labels and writes the value back to the row.
                    initProgressInfoTV(seekBar, i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        // Another draw listener is added on every opening. Only the first draw with `reDraw` set
        // applies the row's value; for example, 25.0 gives progress 150.
        rootView.getViewTreeObserver().addOnDrawListener(() -> {
            if (!TextUtils.isEmpty(targetValue) && reDraw) {
                // 监听器会随每次打开而累积, 取当前item的值而非旧的参数
                double temp = Double.valueOf(datas.get(pos).getTargetValue()) * 10 - 100;
                seekBar.setProgress((int) Math.round(temp));
                //第一次加载的数据填充到显示框
                initProgressInfoTV(seekBar, (int) Math.round(temp));
                reDraw = false;
            }
        });

        configBean.show();

        // 关闭Dialog 获取最新温度阈值参数 并提交
        configBean.dialog.setOnDismissListener(dialog -> {
            // Re-arms the one-time seek-bar sync for the next opening.
            reDraw = true;
            params.clear();
            // Every row is sent, not just the edited one, and empty fields go out as "0".
            for (int i = 0; i < datas.size(); i++) {
                TemperatureParamBean paramBean = new TemperatureParamBean();
                paramBean.setDeviceDailyConfigId(datas.get(i).getConfigDto().getId());
                paramBean.setDeviceId(deviceId);
                paramBean.setTargetValue(TextUtils.isEmpty(datas.get(i).getTargetValue()) ? "0" : datas.get(i).getTargetValue());
                paramBean.setDownValue(TextUtils.isEmpty(datas.get(i).getDownValue()) ? "0" : datas.get(i).getDownValue());
                paramBean.setUpValue(TextUtils.isEmpty(datas.get(i).getUpValue()) ? "0" : datas.get(i).getUpValue());
                params.add(paramBean);
            }
            // Redraws the edited row with the new value before the server replies.
            mAdapter.notifyItemChanged(pos);
            mPresenter.deviceConfigTemperatureParam(params);

        });
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("deprecation")
    private void showOffsetSeekBarDialog(String downValue) {
        // Built once, like the threshold dialog. `currentType` is read when the buttons fire, so
        // one set of views serves both offsets.
        if (offsetConfigBean == null) {
            rootView1 = LayoutInflater.from(this)
                    .inflate(R.layout.temperature_offset_dialog, null);
            offsetConfigBean = StyledDialog.buildCustom(rootView1, Gravity.CENTER);
            offsetConfigBean.setMaxHeightPercent(0.8f).setForceWidthPercent(offsetDialogWidthPercent);
            offsetConfigBean.setCancelable(true, true);

            seekBar1 = rootView1.findViewById(R.id.seek_bar);

            oneTV1 = rootView1.findViewById(R.id.tv_one);
            twoTV1 = rootView1.findViewById(R.id.tv_two);
            threeTV1 = rootView1.findViewById(R.id.tv_three);
            fourTV1 = rootView1.findViewById(R.id.tv_four);
            fiveTV = rootView1.findViewById(R.id.tv_five);
            infoTV1 = rootView1.findViewById(R.id.tv_info);
            addIV1 = rootView1.findViewById(R.id.iv_add);
            declineIV1 = rootView1.findViewById(R.id.iv_decline);

            addIV1.setOnClickListener(view -> {
                if (currentType == 3) {
                    // Value 5.0 gives 50 < 200, so progress becomes 51 and the listener stores
                    // 5.1. The 200 cap stops at 20℃.
                    if (Double.valueOf(datas.get(pos).getDownValue()) * 10 < 200) {
                        double temp = Double.valueOf(datas.get(pos).getDownValue()) * 10 + 1;
                        datas.get(pos).setDownValue(temp + "");
                        seekBar1.setProgress((int) temp);
                    }
                } else {
                    if (Double.valueOf(datas.get(pos).getUpValue()) * 10 < 200) {
                        double temp = Double.valueOf(datas.get(pos).getUpValue()) * 10 + 1;
                        datas.get(pos).setUpValue(temp + "");
                        seekBar1.setProgress((int) temp);
                    }

                }
            });

            declineIV1.setOnClickListener(view -> {
                if (currentType == 3) {
                    // Checks degrees (> 0) where the add button checks tenths. For example, 0.1
                    // gives progress 0 and is stored as 0.0.
                    if (Double.valueOf(datas.get(pos).getDownValue()) > 0) {
                        double temp = Double.valueOf(datas.get(pos).getDownValue()) * 10 - 1;
                        datas.get(pos).setDownValue(temp + "");
                        seekBar1.setProgress((int) temp);
                    }
                } else {
                    if (Double.valueOf(datas.get(pos).getUpValue()) > 0) {
                        double temp = Double.valueOf(datas.get(pos).getUpValue()) * 10 - 1;
                        datas.get(pos).setUpValue(temp + "");
                        seekBar1.setProgress((int) temp);
                    }
                }
            });

            seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // With `currentType` 3 or 4, this takes the offset branch of
                    // initProgressInfoTV and writes the down or up value.
                    initProgressInfoTV(seekBar, i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        // Checks only whether the value passed at open time is empty, then reads the row's current
        // down or up value. For example, 2.5 gives progress 25.
        rootView1.getViewTreeObserver().addOnDrawListener(() -> {
            if (!TextUtils.isEmpty(downValue) && reDraw) {
                //第一次加载的数据填充到显示框
               if (currentType == 3){
                   double temp = Double.valueOf(datas.get(pos).getDownValue())*10;
                   seekBar1.setProgress((int) Math.round(temp));
                   initProgressInfoTV(seekBar1, (int) Math.round(temp));
               }else if (currentType == 4){
                   double temp = Double.valueOf(datas.get(pos).getUpValue())*10;
                   seekBar1.setProgress((int) Math.round(temp));
                   initProgressInfoTV(seekBar1, (int) Math.round(temp));
               }


                reDraw = false;
            }
        });

        offsetConfigBean.show();

        offsetConfigBean.dialog.setOnDismissListener(dialog -> {
            // Re-arms the one-time sync. The flag is shared with the threshold dialog.
            reDraw = true;
            // 关闭Dialog 获取最新温度阈值参数并保存
            params.clear();
            // Same packing as the threshold dialog: all rows, with empty fields sent as "0".
            for (int i = 0; i < datas.size(); i++) {
                TemperatureParamBean paramBean = new TemperatureParamBean();
                paramBean.setDeviceDailyConfigId(datas.get(i).getConfigDto().getId());
                paramBean.setDeviceId(deviceId);
                paramBean.setTargetValue(TextUtils.isEmpty(datas.get(i).getTargetValue()) ? "0" : datas.get(i).getTargetValue());
                paramBean.setDownValue(TextUtils.isEmpty(datas.get(i).getDownValue()) ? "0" : datas.get(i).getDownValue());
                paramBean.setUpValue(TextUtils.isEmpty(datas.get(i).getUpValue()) ? "0" : datas.get(i).getUpValue());
                params.add(paramBean);
            }
            mAdapter.notifyItemChanged(pos);
            mPresenter.deviceConfigTemperatureParam(params);
        });
    }

    @SuppressLint("SetTextI18n")
    private void initProgressInfoTV(SeekBar seekBar, int progress) {
        // The thumb bounds are read here, at the progress just set, and the layout callbacks below
        // use this snapshot.
        Drawable d = seekBar.getThumb();
        Rect newRect = d.getBounds();
        if (currentType == 2) {
            // Degrees are 10 + progress/10: progress 0 is 10℃, 150 is 25℃ and 300 is 40℃.
            actualProgress = NumberUtil.fomatFloatOne(10 + (double) progress / 300 * 30);
            infoTV.setText(actualProgress + "℃");
            // The thumb bounds are captured before the listener, which runs on the next layout
            // only. x assumes the dialog is 0.8 of the screen width, matching
            // setForceWidthPercent(0.8f), so change both together.
            infoTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                infoTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //设置滑动对准滑块
                float x = (ScreenUtils.getScreenWidth() * 0.8f - seekBar.getWidth()) / 2;

                infoTV.setX(x + newRect.left - infoTV.getWidth() / 2);
                Log.d("aaa", "oneTV.getWidth:" + oneTV.getWidth());
                //seekBar刻度的间隔距离
                float offset = (seekBar.getWidth() * 15) / (48f);

                // With a 480 px seek bar, offset is 150, so the four scale labels are centred 17dp
                // left of x, then at +150, +300 and +450.
                oneTV.setX(x - oneTV.getWidth()/2f - SizeUtil.dp2px(17));
                twoTV.setX(x - twoTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset);
                threeTV.setX(x - threeTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset * 2);
                fourTV.setX(x - fourTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset * 3);


              }
            });
        } else {
            // Degrees are progress/10: progress 0 is 0℃, 55 is 5.5℃ and 200 is 20℃.
            actualProgress = NumberUtil.fomatFloatOne(((double) progress / 200) * 20);

            infoTV1.setText(actualProgress + "℃");
            // Uses offsetDialogWidthPercent, so the label position follows the offset dialog's
            // forced width. The listener runs on the next layout only.
            infoTV1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                infoTV1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.d("aaa", "bounds.left:" + newRect.left);
                Log.d("aaa", "thumb.getIntrinsicWidth():" + d.getIntrinsicWidth());
                Log.d("aaa", "infoTV1.getWidth:" + infoTV1.getWidth());
                //设置滑动对准滑块
                float x = (ScreenUtils.getScreenWidth() * offsetDialogWidthPercent - seekBar.getWidth()) / 2;
                infoTV1.setX(x + newRect.left - infoTV1.getWidth() / 2);
                //seekBar刻度的间隔距离
                float offset = (seekBar.getWidth() * 20) / (84f);
                oneTV1.setX(x - oneTV1.getWidth() / 2f - SizeUtil.dp2px(17));
                twoTV1.setX(x - twoTV1.getWidth() / 2f - SizeUtil.dp2px(17) + offset);
                threeTV1.setX(x - threeTV1.getWidth() / 2f - SizeUtil.dp2px(17) + offset * 2);
                fourTV1.setX(x - fourTV1.getWidth() / 2f - SizeUtil.dp2px(17) + 3 * offset);
                fiveTV.setX(x - fiveTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset * 4);
              }
            });
        }

        // 将当前进度写回当前item
        if (currentType == 2) {
            // The value is stored as a string such as "25.1", replacing any value a button wrote
            // just before.
            datas.get(pos).setTargetValue(actualProgress + "");
        } else if (currentType == 3) {
            datas.get(pos).setDownValue(actualProgress + "");
        } else if (currentType == 4) {
            datas.get(pos).setUpValue(actualProgress + "");
        }
    }

    @Override
    public void deviceConfigTemperatureParamSuccess(BaseResponseBean bean) {
        ToastUtils.showLong("设置成功");

        // Reloads from the server so the rows show the saved values.
        loadData();
    }

    @Override
    public void deviceConfigHumidityParamSuccess(BaseResponseBean bean) {

    }
}
