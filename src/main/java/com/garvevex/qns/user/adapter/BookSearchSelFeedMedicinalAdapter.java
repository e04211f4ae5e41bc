/*
 * Shows search results as plain rows of product name and specification only; no child views are
 * registered for clicks, so any tap handling must come through BaseQuickAdapter's whole-item
 * listener.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;

import java.util.List;

public class BookSearchSelFeedMedicinalAdapter extends BaseQuickAdapter<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean, BaseViewHolder> {


    public BookSearchSelFeedMedicinalAdapter(List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> data) {
        super(R.layout.item_sel_search_feed_medicinal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean item) {
        helper.setText(R.id.tv_search_name, item.getProductName())
                .setText(R.id.tv_search_count, item.getSpecification());
    }
}
