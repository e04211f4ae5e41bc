/*
 * Binds each sales-order line into an item_look_order_child row showing the product name, the sold
 * quantity with its unit, and the price. The constructor is package-private, so only code in this
 * package can create it.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class LookOrderChildAdapter extends BaseQuickAdapter<LookOrderBean.LookOrderListBean.SalesOrderItems, BaseViewHolder> {
    LookOrderChildAdapter(List<LookOrderBean.LookOrderListBean.SalesOrderItems> list) {
        super(R.layout.item_look_order_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookOrderBean.LookOrderListBean.SalesOrderItems item) {
        // The quantity's String.valueOf text goes through NumberUtil.subZeroAndDot and the unit is
        // appended with no separator. The price goes through NumberUtil.dataFormat behind a ¥
        // sign.
        helper.setText(R.id.tv_type, item.getProductName())
                .setText(R.id.tv_weight, NumberUtil.subZeroAndDot(String.valueOf(item.getSalesQuantity())) + item.getProductUnit())
                .setText(R.id.tv_price, "¥" + NumberUtil.dataFormat(item.getSalesPrice()));

    }
}
