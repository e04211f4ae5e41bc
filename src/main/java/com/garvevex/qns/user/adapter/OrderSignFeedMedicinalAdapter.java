/*
 * Shows order lines with a checkbox whose state mirrors membership in a list the caller passes in.
 * The adapter never edits that list, so the caller must update it and refresh the rows for a
 * change to show.
 */
package com.garvevex.qns.user.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class OrderSignFeedMedicinalAdapter extends BaseQuickAdapter<LookOrderBean.LookOrderListBean.SalesOrderItems, BaseViewHolder> {
    private List<LookOrderBean.LookOrderListBean.SalesOrderItems> checkList;

    public OrderSignFeedMedicinalAdapter(List<LookOrderBean.LookOrderListBean.SalesOrderItems> data, List<LookOrderBean.LookOrderListBean.SalesOrderItems> list) {
        super(R.layout.item_order_sign_feed_medicinal, data);
        this.checkList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookOrderBean.LookOrderListBean.SalesOrderItems item) {
        // The unit is wrapped in parentheses and the quantity goes through
        // NumberUtil.subZeroAndDot. tv_name gets the specification, not the product name.
        helper.setText(R.id.tv_type, item.getProductName())
                .setText(R.id.tv_unit, "(" + item.getProductUnit() + ")")
                .setText(R.id.tv_name, item.getSpecification())
                .setText(R.id.tv_count, NumberUtil.subZeroAndDot(String.valueOf(item.getSalesQuantity())));
        CheckBox view = helper.getView(R.id.item_cb);
        // Membership uses List.contains and so the bean's equals. Setting both true and false
        // clears state left on a recycled row.
        if (checkList.contains(item)) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }
}
