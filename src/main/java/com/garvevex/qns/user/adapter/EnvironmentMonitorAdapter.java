/*
 * Binds each monitored coop into item_env_monitor: a plant and coop title, a clickable tv_monitor,
 * and a nested four-column grid of its readings drawn by EnvMonChildAdapter. Lists longer than
 * twelve readings show only the first twelve, plus a tv_more link that swaps in the full list.
 * Tapping a reading opens EnvironmentMonitorChartActivity with the coop, the plant and the
 * reading's position as extras.
 */
package com.garvevex.qns.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChildListBean;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorChartActivity;
import com.garvevex.qns.user.view.GridItemDecoration;

import java.util.List;

/**
 * @desc : 环测列表 Adapter
 */
public class EnvironmentMonitorAdapter extends BaseQuickAdapter<EnvironmentMonitorBean.EnvMChildBean, BaseViewHolder> {

    // 子列表
    private EnvMonChildAdapter envMonChildAdapter;

    /**
     * Reassigned on every reading tap, so it holds the most recently launched chart intent.
     */
    private Intent intent;

    public EnvironmentMonitorAdapter(@Nullable List<EnvironmentMonitorBean.EnvMChildBean> data) {
        super(R.layout.item_env_monitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentMonitorBean.EnvMChildBean item) {
        RecyclerView rvList = helper.getView(R.id.rv_list);
        TextView tvMore = helper.getView(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_monitor);
        helper.setText(R.id.tv_name_place, item.getPlantName() + "  |  " + item.getCoopName());
        List<EnvironmentMonitorChildListBean> environmentControllerDtoList = item.getEnvironmentControllerDtoList();
        // Twelve cells fill three rows of the four-column grid. For example, 15 readings show the
        // first 12 and reveal tv_more, while 12 or fewer show all of them and hide it. subList is
        // a view of the item's own list, not a copy.
        if (environmentControllerDtoList.size() > 12) {
            tvMore.setVisibility(View.VISIBLE);
            envMonChildAdapter = new EnvMonChildAdapter(environmentControllerDtoList.subList(0, 12));
        } else {
            tvMore.setVisibility(View.GONE);
            envMonChildAdapter = new EnvMonChildAdapter(environmentControllerDtoList);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        // A recycled row already has its divider decoration.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(R.dimen.dp_0d5)
                    .setVerticalSpan(R.dimen.dp_0d5)
                    .setColorResource(R.color.color_f4f4f4)
                    .setShowLastLine(true).build());
        }
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(envMonChildAdapter);
        //设置rvList默认动画
        rvList.setItemAnimator(new DefaultItemAnimator());

        // 绑定当前条目的子Adapter, 避免点击时使用其他条目的Adapter
        EnvMonChildAdapter childAdapter = envMonChildAdapter;
        // The listener captures childAdapter rather than the field, because the field is replaced
        // when the next row binds. A tap expands this row's grid to its full list and hides the
        // link.
        tvMore.setOnClickListener(v -> {
            childAdapter.setNewData(environmentControllerDtoList);
            tvMore.setVisibility(View.GONE);
        });

        // position indexes the grid's current data. Because the truncated list starts at index 0,
        // the same position picks the same reading in the full list that supplies the unit extra.
        envMonChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            intent = new Intent(mContext, EnvironmentMonitorChartActivity.class);
            intent.putExtra("coopId", item.getCoopId());
            intent.putExtra("position", position);
            intent.putExtra("plantId", item.getPlantId());
            intent.putExtra("coopName", item.getCoopName());
            intent.putExtra("plantName", item.getPlantName());
            intent.putExtra("unit", item.getEnvironmentControllerDtoList().get(position).getUnit());
            mContext.startActivity(intent);
        });
    }
}
