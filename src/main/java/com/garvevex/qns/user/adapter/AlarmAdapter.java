/*
 * Binds each alarm record to an item_alarm row: place, device, the out-of-range reading against
 * its target and deviations, the alarm time, and whether and how it was handled. The submit
 * button's click goes through the adapter's child-click registration, so the hosting screen
 * receives it.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.AlarmBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

//告警
public class AlarmAdapter extends BaseQuickAdapter<AlarmBean.ListBean, BaseViewHolder> {
    public AlarmAdapter(List<AlarmBean.ListBean> data) {
        super(R.layout.item_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean.ListBean item) {
        String unit = item.getUnit();
        // The unit is appended to the reading and the target but not to the two deviations.
        helper.setText(R.id.tv_place, item.getPlantName() + " | " + item.getCoopName())
                .setText(R.id.tv_device, "设备：" + item.getDeviceName() + "(" + item.getDeviceCode() + ")")
                .setText(R.id.tv_value, item.getSensorType() + "超限：" + NumberUtil.subZeroAndDot(String.valueOf(item.getDeviceValue())) + unit
                        + "（目标" + item.getTargetValue() + unit + "，下限偏差" + item.getDownValue() + "，上限偏差" + item.getUpValue() + "）")
                .setText(R.id.tv_time, "告警时间：" + DateUtils._2dot(item.getCreateTime()))
                .addOnClickListener(R.id.rtv_submit);
        // 1 is handled: the handling shows and the "处理" button goes. Both branches set every view,
        // because recycled rows keep what the previous item set.
        boolean handled = item.getHandleStatus() == 1;
        helper.setText(R.id.tv_status, handled ? "已处理" : "未处理")
                .setTextColor(R.id.tv_status, UIUtils.getColor(handled ? R.color.color_33ad37 : R.color.red))
                .setGone(R.id.tv_handle, handled)
                .setGone(R.id.rtv_submit, !handled);
        if (handled) {
            // Only handled rows fill this view; unhandled rows hide it, so stale text never shows.
            // An empty description leaves no trailing comma: type 2 with no description gives just
            // 上门处理.
            helper.setText(R.id.tv_handle, "处理方式：" + handleType2String(item.getHandleType())
                    + (item.getHandleDesc().isEmpty() ? "" : "，" + item.getHandleDesc()));
        }
    }

    /**
     * Maps handleType to its label. Any code outside 1 to 4, including 0 on an unhandled record,
     * shows as --.
     */
    private String handleType2String(int handleType) {
        switch (handleType) {
            case 1:
                return "电话处理";
            case 2:
                return "上门处理";
            case 3:
                return "远程处理";
            case 4:
                return "误报";
            default:
                return "--";
        }
    }
}
