/*
 * Shows batches as chips in the order search. Each chip shows its batch number. Checked chips get
 * white text on the green circle background; the rest are grey on the plain one. Both branches set
 * colour and background, so a recycled chip never keeps the previous item's look.
 */
package com.garvevex.qns.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

//订单搜索的批次选项
public class BatchSearchAdapter extends BaseQuickAdapter<BatchListBean.BatchListChildBean, BaseViewHolder> {
    public BatchSearchAdapter(List<BatchListBean.BatchListChildBean> data) {
        super(R.layout.item_batch_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListBean.BatchListChildBean item) {
        TextView tvBatch = helper.getView(R.id.tv_batch);
        // Id 0 is the "全部" entry SearchOrderActivity puts first. The checked chip looks like the
        // selected type chip.
        tvBatch.setText(item.getId() == 0 ? "全部" : item.getBatchNumber());
        if (item.isCheck()) {
            tvBatch.setTextColor(UIUtils.getColor(R.color.white));
            tvBatch.setBackgroundResource(R.drawable.bg_circle_item_green);
        } else {
            tvBatch.setTextColor(UIUtils.getColor(R.color.color_999999));
            tvBatch.setBackgroundResource(R.drawable.bg_circle_item);
        }
    }
}
