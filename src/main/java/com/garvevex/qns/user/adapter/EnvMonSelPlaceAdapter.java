/*
 * Binds EnvironmentMonitorSelPlaceBean places into item_env_monitor_sel_place rows. The item whose
 * check flag is set gets a tick icon, color_1890FF name text and a color_F3F9FF background.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;

import java.util.List;

public class EnvMonSelPlaceAdapter extends BaseQuickAdapter<EnvironmentMonitorSelPlaceBean, BaseViewHolder> {

    public EnvMonSelPlaceAdapter(@Nullable List<EnvironmentMonitorSelPlaceBean> data) {
        super(R.layout.item_env_monitor_sel_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentMonitorSelPlaceBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivOk = helper.getView(R.id.iv_ok);
        RelativeLayout rlItem = helper.getView(R.id.rl);
        // Both branches reset the tick, the text color and the background, because rows are
        // recycled and would otherwise keep another place's highlight.
        if (item.isCheck()) {
            ivOk.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_1890FF));
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_F3F9FF));
        } else {
            // INVISIBLE rather than GONE keeps the tick's layout space, so the row's layout is the
            // same whether or not it is checked.
            ivOk.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.ffffff));
        }
        helper.setText(R.id.tv_name, item.getPlantName());
    }
}
