/*
 * Binds the purchase lines of an order detail into the shared item_order_detail layout, using the
 * sales quantity and sales price.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class OrderDetailBuyAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailBuyBean, BaseViewHolder> {
    public OrderDetailBuyAdapter(List<OrderDetailBean.OrderDetailBuyBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailBuyBean item) {
        // A sales quantity of exactly zero blanks tv_num. The price is always shown, even at zero,
        // after NumberUtil.subZeroAndDot.
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_format, item.getSpecification())
                .setText(R.id.tv_num, item.getSalesQuantity() == 0.0f ? "" : NumberUtil.subZeroAndDot(String.valueOf(item.getSalesQuantity())))
                .setText(R.id.tv_price, NumberUtil.subZeroAndDot(String.valueOf(item.getSalesPrice())));
    }
}
