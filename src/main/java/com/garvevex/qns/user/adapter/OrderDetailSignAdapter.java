/*
 * Binds signed lines into the shared item_order_detail layout. The quantity is the signed
 * quantity, while the price is still the sales price.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class OrderDetailSignAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailSignBean, BaseViewHolder> {
    public OrderDetailSignAdapter(List<OrderDetailBean.OrderDetailSignBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailSignBean item) {
        // A signed quantity of exactly zero leaves tv_num empty. The price cell is filled whatever
        // its value.
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_format, item.getSpecification())
                .setText(R.id.tv_num, item.getSignQuantity() == 0.0f ? "" : NumberUtil.subZeroAndDot(String.valueOf(item.getSignQuantity())))
                .setText(R.id.tv_price, NumberUtil.subZeroAndDot(String.valueOf(item.getSalesPrice())));
    }
}
