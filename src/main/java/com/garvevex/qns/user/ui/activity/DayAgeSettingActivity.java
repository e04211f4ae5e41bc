/*
 * Edits a device's day-age settings. The device code from the intent drives loadData, and
 * refreshView shows the returned items in a list. Tapping an item child records its index in pos
 * and opens a reusable dialog with a seek bar and plus and minus buttons, all of which write into
 * the item at pos. When the dialog is dismissed, every item's id and value is copied into params
 * and saved. A successful save reloads the list. The reDraw flag makes sure the starting progress
 * is applied only once each time the dialog is shown.
 */
package com.garvevex.qns.user.ui.activity;

import android.graphics.Rect;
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
import com.garvevex.qns.user.adapter.DaySettingAdapter;
import com.garvevex.qns.user.bean.DaySettingBean;
import com.garvevex.qns.user.bean.DaySettingParam;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.DayAgeSettingPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.DayAgeSettingPresenter;
import com.mivinia.xjlutils.tools.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class DayAgeSettingActivity extends CommonLoadingBaseActivity<DayAgeSettingPresenterImpl> implements DayAgeSettingPresenter.View{
    @BindView(R.id.recycler_view)
    public  RecyclerView mRecyclerView;
    private DaySettingAdapter mAdapter;
    /**
     * Replaced by refreshView with the server's list; the dialog handlers edit its items in place.
     */
    private List<DaySettingBean> datas = new ArrayList<>();
    /**
     * Rebuilt from all items on every dismiss, so each save sends the whole list, not only the
     * edited item.
     */
    private List<DaySettingParam> params = new ArrayList<>();
    private ConfigBean configBean;
    private String deviceCode;
    private SeekBar seekBar;
    private TextView oneTV;
    private TextView twoTV;
    private TextView threeTV;
    private TextView fourTV;
    private TextView infoTV;
    private ImageView addIV;
    private ImageView declineIV;
    private View rootView;
    /**
     * Index of the item being edited; set by the child-click listener before the dialog opens and
     * read by every dialog handler.
     */
    private int pos;
    /**
     * True until the dialog's first draw applies the starting progress; the dismiss listener
     * resets it for the next opening.
     */
    private boolean reDraw = true;
    /**
     * Used for both the dialog width and the label offset math, so the two stay consistent.
     */
    private final float dialogWidthPercent  = 0.8f;
    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectDayAgeSettingActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The device code arrives in the KEY_STRING extra.
        deviceCode = getIntent().getStringExtra(KEY_STRING);
    }

    @Override
    protected void loadData() {
        mPresenter.getDailyGroupByDeviceCode(deviceCode);
    }

    private void showSeekBarDialog(int progress) {
        // The dialog and its views are created on the first call only; later calls reuse them with
        // a new starting progress.
        if (configBean == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.seekbar_dialog,null);
            configBean = StyledDialog.buildCustom(rootView, Gravity.CENTER);
            configBean.setMaxHeightPercent(0.8f)
                    .setForceWidthPercent(dialogWidthPercent);
            configBean.setCancelable(true,true);
            seekBar = rootView.findViewById(R.id.seek_bar);
            oneTV = rootView.findViewById(R.id.tv_one);
            twoTV = rootView.findViewById(R.id.tv_two);
            threeTV = rootView.findViewById(R.id.tv_three);
            fourTV = rootView.findViewById(R.id.tv_four);
            infoTV = rootView.findViewById(R.id.tv_info);
            addIV = rootView.findViewById(R.id.iv_add);
            declineIV = rootView.findViewById(R.id.iv_decline);

            addIV.setOnClickListener(view -> {
                // Clamps at the seek bar's maximum: at max, plus leaves the value at max.
                int i = datas.get(pos).getValue() + 1;
                if (i <= seekBar.getMax()) {
                    datas.get(pos).setValue(i);
                } else {
                    datas.get(pos).setValue(seekBar.getMax());
                }
                // setProgress fires onProgressChanged, which moves the labels and writes the value
                // back into the item at pos.
                seekBar.setProgress(datas.get(pos).getValue());
            });

            declineIV.setOnClickListener(view -> {
                // Clamps at zero: at 1 or 0, minus yields 0.
                int i = datas.get(pos).getValue() - 1;
                if (i <= 0) {
                    datas.get(pos).setValue(0);
                } else {
                    datas.get(pos).setValue(i);
                }
                seekBar.setProgress(datas.get(pos).getValue());
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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
        // The starting progress is applied on the first draw after showing, once the views have
        // sizes for label placement; each call registers another draw listener.
        rootView.getViewTreeObserver().addOnDrawListener(() -> {
            if (reDraw){
                seekBar.setProgress(progress);
                initProgressInfoTV(seekBar, progress);
                reDraw = false;
            }
        });
        configBean.show();
        // On dismiss the dialog refreshes the edited row and saves all values.
        configBean.dialog.setOnDismissListener(dialog -> {
            reDraw = true;
            params.clear();
            for (int i = 0; i < datas.size(); i++) {
                DaySettingParam param = new DaySettingParam();
                param.setId(datas.get(i).getId());
                param.setValue(datas.get(i).getValue());
                params.add(param);
            }
            mAdapter.notifyItemChanged(pos);
            mPresenter.saveDaySeting(params);
        });
    }

    private void initProgressInfoTV(SeekBar seekBar, int i) {
        // Thumb bounds are read now; the labels are placed on the next layout pass only.
        Rect rect = seekBar.getThumb().getBounds();
        infoTV.setText(i + "天");
        infoTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            infoTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Half the space between the dialog width and the seek bar. Example: screen 1080 gives
            // dialog 864; with a bar width of 800 the offset is 32.
            float offsetWidth = (ScreenUtils.getScreenWidth() * dialogWidthPercent - seekBar.getWidth()) / 2;
            infoTV.setX(rect.left + offsetWidth - infoTV.getWidth() / 2);
            // Spacing between the four tick labels: a bar width of 800 gives 250, so the labels
            // sit 0, 250, 500 and 750 past the offset, each centred and shifted left by 17dp.
            float offset1 = seekBar.getWidth()*15/48f;
            oneTV.setX(offsetWidth - oneTV.getWidth() / 2f - SizeUtil.dp2px(17));
            twoTV.setX(offsetWidth - twoTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset1);
            threeTV.setX(offsetWidth - threeTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset1*2);
            fourTV.setX(offsetWidth - fourTV.getWidth() / 2f - SizeUtil.dp2px(17) + offset1*3);
          }
        });
        // Every progress change, whether dragged or set, is stored at once, so the dismiss handler
        // reads the latest value.
        datas.get(pos).setValue(i);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "日龄设置");
        mAdapter = new DaySettingAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_data);
        // pos must be set before showSeekBarDialog, because the dialog handlers read it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            pos = position;
            showSeekBarDialog(datas.get(position).getValue());
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_day_age_setting;
    }

    @Override
    public void refreshView(BaseResponseBean<List<DaySettingBean>> response) {
       // The list reference is replaced and passed to the adapter, so the dialog handlers edit the
       // same list the adapter shows.
       datas = response.getData();
       mAdapter.setNewData(datas);
    }

    @Override
    public void saveDaySetingSuccess(BaseResponseBean response) {
        ToastUtils.showLong("设置成功");
        // Reloads so the list shows the saved server state.
        loadData();
    }
}
