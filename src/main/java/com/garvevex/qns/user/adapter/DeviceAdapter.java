/*
 * Binds DeviceBean.ListBean rows into device_item, showing the device name and code, the plant and
 * coop location, and the day age. The settings, temperature and humidity areas report child
 * clicks.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.DeviceBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean.ListBean, BaseViewHolder> {
    public DeviceAdapter(@Nullable List<DeviceBean.ListBean> data) {
        super(R.layout.device_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.ListBean item) {
        helper.setText(R.id.tv_name, "环测：" + item.getDeviceName() + "(" + item.getDeviceCode() + ")")
                .setText(R.id.tv_plant, "位置：" + item.getPlantName() + " / " + item.getCoopName())
                .addOnClickListener(R.id.rl_setting)
                .addOnClickListener(R.id.rl_temperature)
                .addOnClickListener(R.id.rl_humidity);
        // A daily value of 0 hides the whole day-age row. Both branches set visibility because a
        // recycled row may still carry the other state.
        if (item.getDaily() == 0) {
            helper.getView(R.id.rl_day_age).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_day_age).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_day_age, item.getDaily() + "");
        }

    }
}
