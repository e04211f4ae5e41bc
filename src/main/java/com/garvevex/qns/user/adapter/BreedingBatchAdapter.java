/*
 * Binds a card per breeding batch, with labels, dates, counts and several clickable areas reported
 * to the host through child-click ids. A batch with status 1 shows only its sales orders and a
 * delete button. Any other status shows two tabs: rb1 shows the breeding summary and rb2 shows the
 * orders. The orders are shown in a nested list whose BreedingBatchLookOrderAdapter is built on
 * each bind or tab switch, carrying this row's position and the listener handed to the
 * constructor.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.constant.GlobalConstant;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

public class BreedingBatchAdapter extends BaseQuickAdapter<BatchBean.ListBean, BaseViewHolder> {
    /**
     * Passed into every nested order adapter so order clicks reach the host together with the
     * batch position.
     */
    private BreedingBatchLookOrderAdapter.OnItemListener mListener;

    public BreedingBatchAdapter(List<BatchBean.ListBean> data,BreedingBatchLookOrderAdapter.OnItemListener listener) {
        super(R.layout.batch_item, data);
        mListener = listener;
    }

    /**
     * Lets a caller choose the layout, but leaves mListener unset, so nested order adapters built
     * from such an instance get no listener.
     */
    BreedingBatchAdapter(int layoutResId, List<BatchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchBean.ListBean item) {
        TextView tv_time_status = helper.getView(R.id.tv_time_status);
        TextView tv_num_status = helper.getView(R.id.tv_num_status);
        // The label choice compares the display text from GlobalConstant.batchStatus2String, so
        // only the status mapped to "待上苗" gets the planned time and planned quantity labels.
        if ("待上苗".equals(GlobalConstant.batchStatus2String(item.getBatchStatus()))) {
            tv_time_status.setText("计划时间");
            tv_num_status.setText("计划数量");
        } else {
            tv_time_status.setText("上苗时间");
            tv_num_status.setText("上苗数量");
        }
        // Each addOnClickListener id is reported to the host's child-click listener, which reads
        // the id to decide whether to delete or open death, feed, water, medicine or warning
        // records.
        helper.setText(R.id.tv_batch_num, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_status, GlobalConstant.batchStatus2String(item.getBatchStatus()))
                .setText(R.id.tv_date, DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getStartFeedingDate())))
                .setText(R.id.tv_create_time, "创建：" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getCreateTime())))
                .setText(R.id.tv_day_age, item.getDaily() + "天")
                .setText(R.id.tv_chicken_count, item.getNeedQuantity() + item.getUnit())
                .setText(R.id.tv_stock, item.getAliveQuantitySum() + item.getUnit())
                .setText(R.id.tv_plant, item.getPlantName())
                .addOnClickListener(R.id.rtv_delete)
                .addOnClickListener(R.id.ll_death)
                .addOnClickListener(R.id.ll_feed)
                .addOnClickListener(R.id.ll_water)
                .addOnClickListener(R.id.ll_medicinal)
                .addOnClickListener(R.id.ll_warning);
        RadioButton rb1 = helper.getView(R.id.rb1);
        RadioButton rb2 = helper.getView(R.id.rb2);
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        TextView tv_line1 = helper.getView(R.id.tv_line_1);
        TextView tv_line2 = helper.getView(R.id.tv_line_2);
        // Status 1 skips the tabs entirely: the order list is always shown, with the delete button
        // and order label visible.
        if (item.getBatchStatus() == 1) {
            showOrder(helper);
            helper.getView(R.id.ll_tabs).setVisibility(View.GONE);
            helper.getView(R.id.linearLayout_indicator).setVisibility(View.GONE);
            helper.getView(R.id.rtv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_order).setVisibility(View.VISIBLE);
            setOrderInfo(helper, item);
        } else {
            helper.getView(R.id.ll_tabs).setVisibility(View.VISIBLE);
            helper.getView(R.id.linearLayout_indicator).setVisibility(View.VISIBLE);
            helper.getView(R.id.rtv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_order).setVisibility(View.GONE);
            // Set again on every bind so it captures this row's helper and item rather than those
            // of the item the reused view showed before.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == (R.id.rb1)) {
                    showBreeding(helper, item);
                    setBreedingInfo(helper, item);
                    rb1.setTextColor(UIUtils.getResources().getColor(R.color.color_09BB07));
                    rb2.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                    tv_line1.setVisibility(View.VISIBLE);
                    tv_line2.setVisibility(View.INVISIBLE);
                } else if (checkedId == (R.id.rb2)) {
                    showOrder(helper);
                    setOrderInfo(helper, item);
                    rb1.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                    rb2.setTextColor(UIUtils.getResources().getColor(R.color.color_09BB07));
                    tv_line1.setVisibility(View.INVISIBLE);
                    tv_line2.setVisibility(View.VISIBLE);
                }
            });
            // The listener fires only on later changes, so the panel matching the button currently
            // checked is filled here.
            if (radioGroup.getCheckedRadioButtonId() == (R.id.rb1)) {
                showBreeding(helper, item);
                setBreedingInfo(helper, item);
            } else {
                showOrder(helper);
                setOrderInfo(helper, item);
            }
        }
    }

    /**
     * Only switches visibility; the caller fills the list through setOrderInfo.
     */
    private void showOrder(BaseViewHolder helper) {
        helper.getView(R.id.rv_list).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_breeding).setVisibility(View.GONE);
    }

    /**
     * For status 2 the summary panel stays hidden even on the rb1 tab, so that tab then shows
     * neither the order list nor the summary.
     */
    private void showBreeding(BaseViewHolder helper, BatchBean.ListBean item) {
        helper.getView(R.id.rv_list).setVisibility(View.GONE);
        if (item.getBatchStatus() == 2) {
            helper.getView(R.id.ll_breeding).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_breeding).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads each figure from getBreedingRecordCollectDto() and appends a unit suffix: "%" for the
     * death rate, "次" (times) for the counts. Feed and water amounts are passed through
     * NumberUtil.noGroupingUsed.
     */
    private void setBreedingInfo(BaseViewHolder helper, BatchBean.ListBean item) {
        helper.setText(R.id.tv_death, item.getBreedingRecordCollectDto().getDeath() + "");
        helper.setText(R.id.tv_death_rate, item.getBreedingRecordCollectDto().getDeathRate() + "%");
        helper.setText(R.id.tv_feed, NumberUtil.noGroupingUsed(item.getBreedingRecordCollectDto().getFeedAmount()));
        helper.setText(R.id.tv_feed_times, item.getBreedingRecordCollectDto().getFeedTimes() + "次");
        helper.setText(R.id.tv_water, NumberUtil.noGroupingUsed(item.getBreedingRecordCollectDto().getWaterIntake()));
        helper.setText(R.id.tv_water_times, item.getBreedingRecordCollectDto().getWaterIntakeTimes() + "次");
        helper.setText(R.id.tv_medicine_times, item.getBreedingRecordCollectDto().getDrugDescTimes() + "次");
        helper.setText(R.id.tv_alarm, item.getAlarmTimes() + "");
        helper.setText(R.id.tv_handle_times, item.getAlarmProcessedTimes() + "次");
    }

    /**
     * A new child adapter is created on every call, taking the batch's position at bind time as
     * its parent position. The call happens on every bind and on each switch to the order tab.
     */
    private void setOrderInfo(BaseViewHolder helper, BatchBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        List<LookOrderBean.LookOrderListBean> lookOrderListBeans = item.getSalesOrderList();
        BreedingBatchLookOrderAdapter mAdapter = new BreedingBatchLookOrderAdapter(lookOrderListBeans, helper.getAdapterPosition(), mListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(recyclerView);
    }
}
