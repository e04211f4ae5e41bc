/*
 * Lists batches for picking one, each item_batch row showing the batch number, chick count with
 * unit, and start date. The row's look comes only from the item's isCheck flag, so rows follow
 * whatever the items hold when they are bound.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

//选择批次
public class BatchAdapter extends BaseQuickAdapter<BatchListBean.BatchListChildBean, BaseViewHolder> {
    public BatchAdapter(List<BatchListBean.BatchListChildBean> data) {
        super(R.layout.item_batch, data);
    }

    /**
     * The start date string is parsed to a date, then reformatted as year-month-day.
     */
    @Override
    protected void convert(BaseViewHolder helper, BatchListBean.BatchListChildBean item) {
        // The checked batch gets the tick and green text; both branches set them for recycled rows.
        helper.setText(R.id.tv_batch_num, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_plant, "上苗数量：" + item.getNeedQuantity() + item.getUnit())
                .setText(R.id.tv_time, "上苗时间：" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getStartFeedingDate())))
                .setTextColor(R.id.tv_batch_num, UIUtils.getColor(item.isCheck() ? R.color.color_33ad37 : R.color.color_333333))
                .setVisible(R.id.iv_ok, item.isCheck());
    }
}
