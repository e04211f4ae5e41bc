/*
 * Binds home module entries into home_recycle_item, showing each module's name and icon resource.
 * The tv_msg view is set to GONE in every branch, whether the type is ALARM, BOOK_CHICKEN,
 * BOOK_FODDER, BOOK_MEDICINE or any other.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.HomeModule;
import com.garvevex.qns.user.bean.HomeModuleBean;

import java.util.List;

/**
 * @desc : 首页功能列表Adapter
 */
public class HomeAdapter extends BaseQuickAdapter<HomeModuleBean, BaseViewHolder> {
    public HomeAdapter(@Nullable List<HomeModuleBean> data) {
        super(R.layout.home_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleBean item) {
        // setImageResource treats getIconId() as a drawable resource id, so each module must
        // supply a valid resource for the icon view.
        helper.setText(R.id.tv_name, item.getModuleName())
                .setImageResource(R.id.iv_icon, item.getIconId());
        TextView tv = helper.getView(R.id.tv_msg);
        if (item.getModuleType() == HomeModule.ALARM) {
            tv.setVisibility(View.GONE);
        } else if (item.getModuleType() == HomeModule.BOOK_CHICKEN) {
            tv.setVisibility(View.GONE);
        } else if (item.getModuleType() == HomeModule.BOOK_FODDER) {
            tv.setVisibility(View.GONE);
        } else if (item.getModuleType() == HomeModule.BOOK_MEDICINE) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
