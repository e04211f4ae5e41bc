/*
 * Renders TemperatureBean rows through BaseQuickAdapter: one day-range cell and three value cells,
 * and the value cells are also registered for child clicks.
 */
package com.garvevex.qns.user.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class TemperatureAdapter extends BaseQuickAdapter<TemperatureBean, BaseViewHolder> {

    public TemperatureAdapter(List<TemperatureBean> data) {
        super(R.layout.set_temperature_item,data);
    }

    /**
     * Runs once per bound row; each item needs a config DTO, because it is read with no null
     * check.
     */
    @Override
    protected void convert(BaseViewHolder helper, TemperatureBean item) {
        int startDaily = item.getConfigDto().getStartDaily();
        int endDaily = item.getConfigDto().getEndDaily();
        // Examples: start 3, end 3 gives "3天"; start 1, end 7 gives "1～7天"; start 7, end 1 gives
        // "--".
        if (startDaily == endDaily) {
            helper.setText(R.id.tv_one, item.getConfigDto().getStartDaily() + "天");
        } else {
            if (item.getConfigDto().getStartDaily() > item.getConfigDto().getEndDaily()) {
                helper.setText(R.id.tv_one,"--");
            } else {
                helper.setText(R.id.tv_one, item.getConfigDto().getStartDaily() + "～" + item.getConfigDto().getEndDaily() + "天");
            }
        }
        // The getters return "" for null, so isEmpty also catches unset values and shows "--";
        // other values pass through NumberUtil.subZeroAndDot. addOnClickListener lets the
        // adapter's item child click listener receive taps on the three cells.
        helper.setText(R.id.tv_two, TextUtils.isEmpty(item.getTargetValue()) ? "--" : NumberUtil.subZeroAndDot(item.getTargetValue()))
                .setText(R.id.tv_three,TextUtils.isEmpty(item.getDownValue()) ? "--" : NumberUtil.subZeroAndDot(item.getDownValue()))
                .setText(R.id.tv_four,TextUtils.isEmpty(item.getUpValue()) ? "--" : NumberUtil.subZeroAndDot(item.getUpValue()))
        .addOnClickListener(R.id.tv_two).addOnClickListener(R.id.tv_three).addOnClickListener(R.id.tv_four);
    }
}
