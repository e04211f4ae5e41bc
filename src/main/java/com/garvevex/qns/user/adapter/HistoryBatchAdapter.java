/*
 * Reuses BreedingBatchAdapter with the history_batch_item layout and replaces its binding so that
 * only the batch number, creation date and stocked quantity are shown.
 */
package com.garvevex.qns.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.util.DateUtils;

import java.util.List;

public class HistoryBatchAdapter extends BreedingBatchAdapter {
    public HistoryBatchAdapter(@Nullable List<BatchBean.ListBean> data) {
        super(R.layout.history_batch_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchBean.ListBean item) {
        // Quantity and unit are concatenated with no separator, so 500 with a unit u reads
        // "上苗数量：500u".
        helper.setText(R.id.tv_batch_num, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_time, DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getCreateTime())))
                .setText(R.id.tv_chicken_count, "上苗数量：" + item.getNeedQuantity() + item.getUnit());
    }
}
