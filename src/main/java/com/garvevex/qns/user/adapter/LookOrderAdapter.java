/*
 * Binds sales orders into item_look_order rows. Each row shows the customer, order number,
 * required arrival date and item count, a status icon and action buttons chosen by the status
 * text, and a nested list of order lines drawn by LookOrderChildAdapter. The cancel, confirm and
 * whole-row ll areas report child clicks, and touches on the nested list are forwarded to ll.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.util.DateUtils;

import java.util.List;

public class LookOrderAdapter extends BaseQuickAdapter<LookOrderBean.LookOrderListBean, BaseViewHolder> {

    public LookOrderAdapter(@Nullable List<LookOrderBean.LookOrderListBean> data) {
        super(R.layout.item_look_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookOrderBean.LookOrderListBean item) {
        // The count is the number of order lines, so two lines of any quantity read "共2件商品".
        // getSalesOrderItems() must be non-null, both here and for the child adapter.
        helper.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_batch, "订单编号: " + item.getSalesNumber())
                .setText(R.id.tv_time, "要求到货: " + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getNeedTime())))
                .setText(R.id.tv_num, "共" + item.getSalesOrderItems().size() + "件商品")
                .addOnClickListener(R.id.tv_cancle)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.ll);

        ImageView iv_status = helper.getView(R.id.iv_status);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        TextView tv_cancle = helper.getView(R.id.tv_cancle);
        TextView tv_ok = helper.getView(R.id.tv_ok);
        LinearLayout ll = helper.getView(R.id.ll);
        // 已下单 待审核 待收款 已关闭 已出库 部分出库
        String strStatus = item.getStrStatus();
        // A String switch throws NullPointerException when getStrStatus() is null. Only "已下单"
        // shows the cancel button, and only "已出库" and "部分出库" show the confirm button. Every case,
        // including unknown text, shows the status icon.
        switch (strStatus) {
            case "已下单":
                tv_cancle.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                // Each branch sets both buttons and the icon, because a recycled row otherwise
                // keeps the previous order's visibility.
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_finish));
                break;
            case "待审核":
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            case "待收款":
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_ok));
                break;
            case "已关闭":
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_cancel));
                break;
            case "已出库":
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            case "部分出库":
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            default:
                tv_cancle.setVisibility(View.GONE);
                tv_ok.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
        }

        // A new child adapter is bound on every bind, so the nested list always shows this order's
        // lines.
        LookOrderChildAdapter lookOrderChildAdapter = new LookOrderChildAdapter(item.getSalesOrderItems());
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lookOrderChildAdapter.bindToRecyclerView(rvList);
        // Touches on the nested list are passed to ll's onTouchEvent, so a tap on the order lines
        // acts like a tap on ll. The returned value decides whether rvList handles the event
        // itself, including scrolling.
        rvList.setOnTouchListener((v, event) -> ll.onTouchEvent(event));

    }
}
