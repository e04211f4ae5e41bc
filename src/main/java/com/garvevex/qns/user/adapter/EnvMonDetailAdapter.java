/*
 * Binds EnvironmentMonitorChildListBean readings into the same cell layout that EnvMonChildAdapter
 * uses, and adds a selected style driven by each item's check flag.
 */
package com.garvevex.qns.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.EnvironmentMonitorChildListBean;

import java.util.List;

/**
 * @desc : 环测详情  子Adapter
 */
public class EnvMonDetailAdapter extends BaseQuickAdapter<EnvironmentMonitorChildListBean, BaseViewHolder> {

    public EnvMonDetailAdapter(@Nullable List<EnvironmentMonitorChildListBean> data) {
        super(R.layout.item_env_monitor_child_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentMonitorChildListBean item) {
        // Uses the same display rule as EnvMonChildAdapter: exactly 0.0f is shown as "--".
        helper.setText(R.id.tv_count, item.getDeviceValue() == 0.0f ? "--" : item.getDeviceValue() + "")
                .setText(R.id.tv_name, item.getValueType());
        // A checked cell gets a color_33ad37 background with ffffff text. Each branch sets the
        // background and both text colors, so a recycled cell never keeps the previous item's
        // selection style.
        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.ll, mContext.getResources().getColor(R.color.color_33ad37));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.ffffff));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.ffffff));
        } else {
            helper.setBackgroundColor(R.id.ll, mContext.getResources().getColor(R.color.ffffff));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
