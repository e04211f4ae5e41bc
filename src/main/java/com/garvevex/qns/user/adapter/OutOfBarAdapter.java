/*
 * Binds batch result rows: batch, farmer, the two dates, feed consumed, output weight, the two
 * rate fields, survival rate, and the placed and qualified counts with their unit. Unlike the
 * other adapters in this package, the layout id comes from the caller.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.OutOfBarBean;
import com.garvevex.qns.user.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OutOfBarAdapter extends BaseQuickAdapter<OutOfBarBean.ListBean, BaseViewHolder> {
    public OutOfBarAdapter(int layoutResId, List<OutOfBarBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutOfBarBean.ListBean item) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        // getFeedRate and getAverageWeight are only concatenated with an empty string, so they
        // show in their default string form. Survival rate is multiplied by 100 before the
        // one-decimal format: 0.9567 becomes 95.67 and prints as "95.7", with no percent sign
        // added.
        helper.setText(R.id.tv_batch, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_user, "养户：" + item.getCustomerName())
                .setText(R.id.tv_two, "上苗时间：" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getStartFeedingDate())))
                .setText(R.id.tv_out_bar_time, "出栏时间：" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getOutputTime())))
                .setText(R.id.tv_rate, item.getFeedRate() + "")
                .setText(R.id.tv_fodder, "消耗饲料：" + item.getConsumeFeed() + "kg")
                .setText(R.id.tv_weight, "出栏重量：" + item.getOutputWeight() + "kg")
                .setText(R.id.tv_rate1, item.getAverageWeight() + "")
                .setText(R.id.tv_alive_rate, decimalFormat.format(item.getSurvivalRate() * 100.00d) + "")
                .setText(R.id.tv_sum, "上苗数量：" + item.getFeedingQuantitySum() + item.getUnit())
                .setText(R.id.tv_out_sum, "出栏数量：" + item.getQualifiedQuantitySum() + item.getUnit());
    }
}
