/*
 * Binds one sales-order card inside a batch card: customer, order number, required arrival date,
 * item count, a status icon and a nested product list built with LookOrderChildAdapter. Taps on
 * the card, the cancel button or the OK button go to OnItemListener with the batch position, this
 * order's current position and a type code of 0, 1 or 2.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.util.DateUtils;

import java.util.List;

public class BreedingBatchLookOrderAdapter extends BaseQuickAdapter<LookOrderBean.LookOrderListBean, BaseViewHolder> {
    /**
     * Fixed when the parent batch row creates this adapter; it identifies which batch the clicked
     * order belongs to.
     */
    private int parentPos;
    private OnItemListener onItemListen;

    /**
     * pos is the batch row, childPos the order row, and type is 0 for the card, 1 for cancel and 2
     * for OK, as set in convert.
     */
    public interface OnItemListener {
        void onItemClick(int pos, int childPos, int type);
    }

    BreedingBatchLookOrderAdapter(List<LookOrderBean.LookOrderListBean> data, int parentPos, OnItemListener onItemListen) {
        super(R.layout.item_look_order, data);
        this.parentPos = parentPos;
        this.onItemListen = onItemListen;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookOrderBean.LookOrderListBean item) {
        // setGone with false hides the top spacer view.
        helper.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_batch, "订单编号: " + item.getSalesNumber())
                .setText(R.id.tv_time, "要求到货: " + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getNeedTime())))
                .setText(R.id.tv_num, "共" + item.getSalesOrderItems().size() + "件商品")
                .addOnClickListener(R.id.tv_cancle)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.ll)
                .setGone(R.id.view_top, false);
        ImageView iv_status = helper.getView(R.id.iv_status);
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        TextView tv_cancle = helper.getView(R.id.tv_cancle);
        TextView tv_ok = helper.getView(R.id.tv_ok);
        LinearLayout ll = helper.getView(R.id.ll);
        View view_line = helper.getView(R.id.view_line);
        TextView tv_num = helper.getView(R.id.tv_num);
        // Both action buttons are hidden first on every bind.
        tv_cancle.setVisibility(View.GONE);
        tv_ok.setVisibility(View.GONE);
        // The icon is always made visible. The status text only picks the drawable: "已下单" gets the
        // finished icon, "待收款" the ok icon, "已关闭" the cancel icon, and every other value,
        // including the default, gets the middle icon.
        switch (item.getStrStatus()) {
            case "已下单":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_finish));
                break;
            case "待审核":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            case "待收款":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_ok));
                break;
            case "已出库":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            case "部分出库":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
            case "已关闭":
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_cancel));
                break;
            default:
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_minddle));
                break;
        }
        // An order with no items hides the item count, nested list and divider instead of showing
        // an empty list.
        if (item.getSalesOrderItems().size() > 0) {
            tv_num.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            LookOrderChildAdapter adapter = new LookOrderChildAdapter(item.getSalesOrderItems());
            rv_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            adapter.bindToRecyclerView(rv_list);
        } else {
            tv_num.setVisibility(View.GONE);
            rv_list.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // Touches on the inner list are passed to the card's onTouchEvent, so tapping a product
        // row presses and clicks the whole card.
        rv_list.setOnTouchListener((view, event) -> ll.onTouchEvent(event));
        ll.setOnClickListener(view -> {
            // The position is read at click time, so it reflects where the order sits when tapped,
            // not when it was bound.
            onItemListen.onItemClick(parentPos, helper.getAdapterPosition(), 0);
        });
        tv_cancle.setOnClickListener(v -> {
            onItemListen.onItemClick(parentPos, helper.getAdapterPosition(), 1);
        });
        tv_ok.setOnClickListener(v -> {
            onItemListen.onItemClick(parentPos, helper.getAdapterPosition(), 2);
        });

    }
}
