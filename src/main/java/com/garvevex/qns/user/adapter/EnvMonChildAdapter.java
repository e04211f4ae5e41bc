/*
 * Binds EnvironmentMonitorChildListBean readings into grid cells of item_env_monitor_child_child,
 * each showing a value and its type name.
 */
package com.garvevex.qns.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.EnvironmentMonitorChildListBean;

import java.util.List;

public class EnvMonChildAdapter extends BaseQuickAdapter<EnvironmentMonitorChildListBean, BaseViewHolder> {

    public EnvMonChildAdapter(@Nullable List<EnvironmentMonitorChildListBean> data) {
        super(R.layout.item_env_monitor_child_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentMonitorChildListBean item) {
        // A reading of exactly 0.0f, including a real zero, shows "--". Any other value is
        // appended as float text, so 23.5f gives "23.5".
        helper.setText(R.id.tv_count, item.getDeviceValue() == 0.0f ? "--" : item.getDeviceValue() + "")
                .setText(R.id.tv_name, item.getValueType());
    }
}
