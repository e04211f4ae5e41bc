/*
 * Binds one coop entry inside a plant row of MeDetailAdapter, showing the coop name and its
 * capacity.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MeDetailBean;

import java.util.List;

public class MeDetailChildAdapter extends BaseQuickAdapter<MeDetailBean.PlantForAppVoList.ReturnCoopDtos, BaseViewHolder> {
    public MeDetailChildAdapter(List<MeDetailBean.PlantForAppVoList.ReturnCoopDtos> data) {
        super(R.layout.item_me_child_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeDetailBean.PlantForAppVoList.ReturnCoopDtos item) {
        // Capacity and unit are joined with no separator.
        helper.setText(R.id.tv_coop, item.getCoopName())
                .setText(R.id.tv_num, item.getCapacity() + item.getUnit());
    }
}
