/*
 * Adapter built without a layout id whose two bind hooks are both empty.
 */
package com.garvevex.qns.user.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 弃用
 */
public class NoUsedAdapter extends BaseQuickAdapter {

    public NoUsedAdapter(List data) {
        super(data);
    }

    /**
     * An empty onBindViewHolder skips the base binding, so convert is never reached and rows stay
     * as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder helper, int positions) {

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
