/*
 * Shows selected dictionary entries as tags, each with a delete icon.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.DictionaryBean;

import java.util.List;

public class SelectedTagAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    /**
     * Holds the list last given to setData, the same list the base adapter then shows.
     */
    private List<DictionaryBean> data;

    /**
     * Starts with no rows. setData keeps the list and shows it.
     */
    public SelectedTagAdapter() {
        super(R.layout.selected_tag_item);
    }

    public void setData(List<DictionaryBean> data) {
        this.data = data;
        setNewData(data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        // addOnClickListener registers iv_delete as a child view, so a tap on it reaches the
        // owner's item-child click listener instead of the row click.
        helper.setText(R.id.tv_tag, item.getDictionaryName()).addOnClickListener(R.id.iv_delete);
    }



}
