/*
 * Binds each UserGuideBean in the list to one row built from the user_guide_item layout. The
 * quick-adapter base class inflates that layout and calls convert once for each item it shows.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.UserGuideBean;

import java.util.List;

public class UserGuideAdapter extends BaseQuickAdapter<UserGuideBean, BaseViewHolder> {
    public UserGuideAdapter(List<UserGuideBean> list) {
        super(R.layout.user_guide_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGuideBean item) {
              // Each setter returns the holder, so the five bindings chain in one statement; the
              // guider text gets a fixed label prefix before the name.
              helper
                      .setText(R.id.tv_time, item.getTime())
                      .setText(R.id.tv_title, item.getTitle())
                      .setText(R.id.tv_guider, "讲解："+item.getGuider())
                      .setText(R.id.tv_instruction, item.getInstruction())
                      .setImageResource(R.id.iv_preview, item.getImageResId());
    }
}
