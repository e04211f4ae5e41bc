/*
 * Binds monitor rows with a caption of plant and coop names joined by " | ", for example "North |
 * Coop 3", above a preview image.
 */
package com.garvevex.qns.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.util.GlideUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

public class MonitorAdapter extends BaseQuickAdapter<MonitorBean.ListBean, BaseViewHolder> {
    public MonitorAdapter(List<MonitorBean.ListBean> list) {
        super(R.layout.monitor_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorBean.ListBean item) {
        helper.setText(R.id.tv_plant, item.getPlantName() + " | " + item.getCoopName());
        ImageView iv = helper.getView(R.id.iv);
        // The image is always the local vedio_preview drawable with a corner radius of 15,
        // whatever the item. It loads with the context from UIUtils rather than the row's.
        GlideUtil.loadRoundCorner(UIUtils.getContext(), R.drawable.vedio_preview, 15, iv);
    }
}
