/*
 * Shows a batch's death, feed, water or medicine history one record per row: date, day age and a
 * value. The value's form depends on recordType, which is fixed at construction.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchDetailBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

//死淘/喂料/喂水/喂药详情
public class BatchDetailAdapter extends BaseQuickAdapter<BatchDetailBean, BaseViewHolder> {
    /**
     * 9 death, 1 feed, 2 water, 3 medicine.
     */
    private int recordType;

    public BatchDetailAdapter(List<BatchDetailBean> data, int recordType) {
        super(R.layout.item_batch_detail, data);
        this.recordType = recordType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchDetailBean item) {
        String value;
        if (recordType == 3) {
            // Medicine records carry the medicine names, not a quantity.
            value = item.getFeedingDesc();
        } else if (recordType == 9) {
            // Deaths are whole birds, so the quantity is truncated to int: 3.0 shows as 3 followed
            // by the unit.
            value = (int) item.getRecordQuantity() + item.getUnit();
        } else {
            // Feed, water and any type other than 3 or 9 pass the double quantity through
            // NumberUtil.noGroupingUsed, then append the unit.
            value = NumberUtil.noGroupingUsed(item.getRecordQuantity()) + item.getUnit();
        }
        helper.setText(R.id.tv_date, DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getFeedingDate())))
                .setText(R.id.tv_day_age, "第" + item.getFeedingDaily() + "日龄")
                .setText(R.id.tv_value, value);
    }
}
