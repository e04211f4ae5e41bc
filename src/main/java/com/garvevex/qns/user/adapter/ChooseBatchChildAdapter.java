package com.garvevex.qns.user.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

/**
 * Shows one coop per row with a progress bar and a percent label computed by NumberUtil.getPercent
 * from getBreedingRecordDaily() and getDaily(). A tap on the row reports the parent batch position
 * and this coop's position to OnItemListener.
 */
public class ChooseBatchChildAdapter extends BaseQuickAdapter<BreedingBatchListBean.CoopRateList, BaseViewHolder> {
    private int parentPos;
    private OnItemListener onItemListen;

    public interface OnItemListener {
        /**
         * @param parentPosition 父条目位置
         * @param position       子条目位置
         */
        void onItemClick(int parentPosition, int position);
    }

    ChooseBatchChildAdapter(List<BreedingBatchListBean.CoopRateList> data, int parentPos, OnItemListener onItemListen) {
        super(R.layout.item_farm_report_child, data);
        this.parentPos = parentPos;
        this.onItemListen = onItemListen;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedingBatchListBean.CoopRateList item) {
        // The same percent string feeds both the label and the bar, so NumberUtil.getPercent must
        // return text that Integer.parseInt accepts.
        helper.setText(R.id.tv_coop, item.getCoopName())
                .setText(R.id.tv_proBar, NumberUtil.getPercent(item.getBreedingRecordDaily(), item.getDaily()) + "%");
        ProgressBar progress = helper.getView(R.id.progress_bar);
        progress.setProgress(Integer.parseInt(NumberUtil.getPercent(item.getBreedingRecordDaily(), item.getDaily())));
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        // The whole row is the click target; the child position is read at click time while
        // parentPos stays as given when the parent row was bound.
        ll_all.setOnClickListener(view -> {
            onItemListen.onItemClick(parentPos, helper.getAdapterPosition());
        });
    }
}
