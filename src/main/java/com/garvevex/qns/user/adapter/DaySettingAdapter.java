/*
 * Binds DaySettingBean rows into the dage_age_setting_item layout, showing a day-age range label
 * and a value on tv_two, whose taps go to the adapter's child-click listener.
 */
package com.garvevex.qns.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.DaySettingBean;

import java.util.List;

public class DaySettingAdapter extends BaseQuickAdapter<DaySettingBean, BaseViewHolder> {
    public DaySettingAdapter(@Nullable List<DaySettingBean> data) {
        super(R.layout.dage_age_setting_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaySettingBean item) {
        // Equal bounds show a single day, so 5 and 5 give "5天". A start above the end shows "--".
        // Otherwise the label is a range, so 3 and 7 give "3～7天".
        if (item.getStartDaily() == item.getEndDaily()) {
            helper.setText(R.id.tv_one, item.getStartDaily() + "天");
        } else if (item.getStartDaily() > item.getEndDaily()) {
            helper.setText(R.id.tv_one, "--");
        } else {
            helper.setText(R.id.tv_one, item.getStartDaily() + "～" + item.getEndDaily() + "天");
        }
        helper.setText(R.id.tv_two, item.getValue() + "")
                .addOnClickListener(R.id.tv_two);
    }
}
