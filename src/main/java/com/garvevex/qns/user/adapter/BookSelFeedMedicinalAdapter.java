/*
 * Lists selected products with name, specification and sale price, using the
 * item_sel_feed_medicinal layout and no click targets of its own.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class BookSelFeedMedicinalAdapter extends BaseQuickAdapter<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean, BaseViewHolder> {

    public BookSelFeedMedicinalAdapter(List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> data) {
        super(R.layout.item_sel_feed_medicinal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean item) {
        // Price text goes through NumberUtil.formatTosepara, unlike the quantity-entry adapter,
        // which uses dataFormat.
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_count, item.getSpecification())
                .setText(R.id.tv_price, "¥" + NumberUtil.formatTosepara(item.getSalePrice()));
    }
}
