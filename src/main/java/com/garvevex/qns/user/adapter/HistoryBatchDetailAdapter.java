/*
 * Binds history batch detail rows into batch_item, filling in the batch, status, dates, day age,
 * quantities and plant, then a two-tab area. Tab rb1 shows breeding totals from the item's
 * BreedingRecordCollectDto, and tab rb2 shows the batch's sales orders through a nested
 * BreedingBatchLookOrderAdapter. The listener passed in is handed to each order adapter together
 * with the row's adapter position. The death, feed, water, medicinal and warning areas report
 * child clicks.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.constant.GlobalConstant;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

public class HistoryBatchDetailAdapter extends BaseQuickAdapter<HistoryBatchDetailBean, BaseViewHolder> {
    /**
     * Forwarded to each BreedingBatchLookOrderAdapter that is built when the order tab is
     * selected.
     */
    private BreedingBatchLookOrderAdapter.OnItemListener mListener;

    public HistoryBatchDetailAdapter(@Nullable List<HistoryBatchDetailBean> data, BreedingBatchLookOrderAdapter.OnItemListener listener) {
        super(R.layout.batch_item, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBatchDetailBean item) {
        TextView tvTimeStatus = helper.getView(R.id.tv_time_status);
        TextView tvNumStatus = helper.getView(R.id.tv_num_status);
        // The label pair depends on the status text. When GlobalConstant.batchStatus2String gives
        // "待上苗", the time and quantity are labelled as planned values; otherwise they are labelled
        // as actual stocking values.
        if ("待上苗".equals(GlobalConstant.batchStatus2String(item.getBatchStatus()))) {
            tvTimeStatus.setText("计划时间");
            tvNumStatus.setText("计划数量");
        } else {
            tvTimeStatus.setText("上苗时间");
            tvNumStatus.setText("上苗数量");
        }
        // Quantities and unit are joined without a separator. tv_stock shows the summed alive
        // quantity.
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
        // 这里是 rb1 表示的是饲养情况
        RadioButton rb1 = helper.getView(R.id.rb1);
        RadioButton rb2 = helper.getView(R.id.rb2);
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        TextView tvLine1 = helper.getView(R.id.tv_line_1);
        TextView tvLine2 = helper.getView(R.id.tv_line_2);
        // 显示tabs
        helper.getView(R.id.ll_tabs).setVisibility(View.VISIBLE);
        helper.getView(R.id.linearLayout_indicator).setVisibility(View.VISIBLE);
        // The shared batch_item layout carries delete and order controls, and this detail view
        // hides both.
        helper.getView(R.id.rtv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_order).setVisibility(View.GONE);
        // 饲养情况填充数据
        setBreedingInfo(helper, item.getBreedingRecordCollectDto());
        // The listener is replaced on each bind so that it refers to this row's item and holder.
        // Each change restyles both tabs and both indicator lines.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                showBreeding(helper);
                // Refills the totals from the same item each time the user switches back to rb1.
                setBreedingInfo(helper, item.getBreedingRecordCollectDto());
                rb1.setTextColor(UIUtils.getResources().getColor(R.color.color_09BB07));
                rb2.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
            } else if (checkedId == R.id.rb2) {
                showOrder(helper);
                RecyclerView rvOrder = helper.getView(R.id.rv_list);
                // The order adapter is rebuilt on each switch to rb2, taking the row position from
                // helper.getAdapterPosition() at that moment.
                BreedingBatchLookOrderAdapter adapter = new BreedingBatchLookOrderAdapter(item.getSalesOrderList(), helper.getAdapterPosition(), mListener);
                rvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                adapter.bindToRecyclerView(rvOrder);
                rb1.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                rb2.setTextColor(UIUtils.getResources().getColor(R.color.color_09BB07));
                tvLine1.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
            }
        });

        // The RadioGroup's checked state belongs to the row's views, not to the item, so the
        // initial visibility follows whichever tab those views currently hold. Any id other than
        // rb1 shows the order list.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // 根据状态显示列表
        if (checkedRadioButtonId == R.id.rb1) {
            showBreeding(helper);
        } else {
            showOrder(helper);
        }
    }

    // 显示我的订单列表
    private void showOrder(BaseViewHolder helper) {
        helper.getView(R.id.rv_list).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_breeding).setVisibility(View.GONE);
    }

    // 显示饲养情况列表
    private void showBreeding(BaseViewHolder helper) {
        helper.getView(R.id.rv_list).setVisibility(View.GONE);
        helper.getView(R.id.ll_breeding).setVisibility(View.VISIBLE);
    }

    /**
     * Writes nine breeding totals. Counts are appended as plain text, the death rate gets "%", the
     * times fields get "次", and the feed and water amounts go through NumberUtil.noGroupingUsed.
     * breedingRecordCollectDto must be non-null, since every line dereferences it.
     */
    private void setBreedingInfo(BaseViewHolder helper, HistoryBatchDetailBean.BreedingRecordCollectDtoBean breedingRecordCollectDto) {
        helper.setText(R.id.tv_death, breedingRecordCollectDto.getDeath() + "");
        helper.setText(R.id.tv_death_rate, breedingRecordCollectDto.getDeathRate() + "%");
        helper.setText(R.id.tv_feed, NumberUtil.noGroupingUsed(breedingRecordCollectDto.getFeedAmount()));
        helper.setText(R.id.tv_feed_times, breedingRecordCollectDto.getFeedTimes() + "次");
        helper.setText(R.id.tv_water, NumberUtil.noGroupingUsed(breedingRecordCollectDto.getWaterIntake()));
        helper.setText(R.id.tv_water_times, breedingRecordCollectDto.getWaterIntakeTimes() + "次");
        helper.setText(R.id.tv_medicine_times, breedingRecordCollectDto.getDrugDescTimes() + "次");
        helper.setText(R.id.tv_alarm, breedingRecordCollectDto.getAlarmTimes() + "");
        helper.setText(R.id.tv_handle_times, breedingRecordCollectDto.getAlarmProcessedTimes() + "");
    }
}
