/*
 * Binds one card per breeding batch with its number, farm and stocking date, and a nested list of
 * coops built by ChooseBatchChildAdapter. Coop taps go to the listener set through
 * setOnItemClickListener, together with the batch row position captured when the card was bound.
 */
package com.garvevex.qns.user.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.util.DateUtils;

import java.util.List;

public class ChooseBatchAdapter extends BaseQuickAdapter<BreedingBatchListBean, BaseViewHolder> {
    private ChooseBatchChildAdapter.OnItemListener mListener;

    /**
     * Must be set before rows are bound, because each bind copies the current listener into the
     * new child adapter; rows already bound keep the old one.
     */
    public void setOnItemClickListener(ChooseBatchChildAdapter.OnItemListener l) {
        mListener = l;
    }

    public ChooseBatchAdapter(List<BreedingBatchListBean> batchList) {
        super(R.layout.item_farm_report, batchList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedingBatchListBean item) {
        helper.setText(R.id.tv_batch, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_plant, "养殖场：" + item.getPlantName())
                .setText(R.id.tv_time, "上苗时间：" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getStartFeedingDate())));
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        // A fresh child adapter per bind, so a reused row never keeps the previous batch's coops
        // or parent position.
        ChooseBatchChildAdapter mAdapter = new ChooseBatchChildAdapter(item.getCoopRateList(), helper.getAdapterPosition(), mListener);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(rv_list);
        mAdapter.openLoadAnimation();
    }
}
