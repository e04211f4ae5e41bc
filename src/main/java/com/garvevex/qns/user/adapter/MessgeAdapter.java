/*
 * Binds message rows: the creation time through DateUtils._2dot behind a 时间： label, the header as
 * the title and the body as the content. msgStatus then picks the icon and the text color of the
 * tv view.
 */
package com.garvevex.qns.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

public class MessgeAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {
    public MessgeAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv = helper.getView(R.id.tv);
        helper.setText(R.id.tv_time, "时间：" + DateUtils._2dot(item.getCreateTime()))
                .setText(R.id.tv_title, item.getHeader())
                .setText(R.id.tv_content, item.getBody());
        // Only msgStatus 0 gets the message icon with color_33ad37. Every other value gets
        // message_unread with color_999999. Both branches set both views because a recycled row
        // keeps its last icon and color.
        if (item.getMsgStatus() == 0) {
            iv_icon.setImageResource(R.mipmap.message);
            tv.setTextColor(UIUtils.getColor(R.color.color_33ad37));
        } else {
            iv_icon.setImageResource(R.mipmap.message_unread);
            tv.setTextColor(UIUtils.getColor(R.color.color_999999));
        }
    }
}
