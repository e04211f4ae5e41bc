/*
 * Lists plants, and each plant row holds its own nested vertical list of coop entries taken from
 * that plant's getReturnCoopDtos. Every bind creates a fresh MeDetailChildAdapter and
 * LinearLayoutManager for the row's inner RecyclerView, so a recycled row never keeps the previous
 * plant's coops.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MeDetailBean;

import java.util.List;

public class MeDetailAdapter extends BaseQuickAdapter<MeDetailBean.PlantForAppVoList, BaseViewHolder> {
    public MeDetailAdapter(List<MeDetailBean.PlantForAppVoList> data) {
        super(R.layout.item_me_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeDetailBean.PlantForAppVoList item) {
        helper.setText(R.id.tv_plant, item.getPlantName());
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        View view_line = helper.getView(R.id.view_line);
        // The divider is hidden only on the first row, so lines sit between plants but not above
        // the top one. Both branches are needed because row views are recycled.
        if (helper.getAdapterPosition() == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        MeDetailChildAdapter childAdapter = new MeDetailChildAdapter(item.getReturnCoopDtos());
        //设置布局管理器
        rv_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        childAdapter.bindToRecyclerView(rv_list);
    }
}
