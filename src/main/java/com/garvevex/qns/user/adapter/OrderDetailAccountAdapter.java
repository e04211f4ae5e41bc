/*
 * Binds settlement detail lines into item_order_detail: product name, specification, billed
 * quantity and billed price. OrderDetailBuyAdapter and OrderDetailSignAdapter fill the same layout
 * from their own beans.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class OrderDetailAccountAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailAccountBean, BaseViewHolder> {
    public OrderDetailAccountAdapter(List<OrderDetailBean.OrderDetailAccountBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailAccountBean item) {
        // A billed quantity of exactly zero leaves tv_num empty instead of showing 0. The price
        // has no such check, so a zero price is still formatted and shown.
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_format, item.getSpecification())
                .setText(R.id.tv_num, item.getBilledQuantity() == 0.0f ? "" : NumberUtil.subZeroAndDot(String.valueOf(item.getBilledQuantity())))
                .setText(R.id.tv_price, NumberUtil.subZeroAndDot(String.valueOf(item.getBilledPrice())));

    }
}
