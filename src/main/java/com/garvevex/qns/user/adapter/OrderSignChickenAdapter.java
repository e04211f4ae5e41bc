/*
 * Lets the user type a signed count per coop row and stores each count on the row's bean. Each
 * bind swaps the EditText's TextWatcher for one tied to the current bean. On every edit that
 * watcher writes the count back, reports checkList through the listener, then sums the counts of
 * all rows and clears the entry if the sum exceeds this row's sales quantity. checkList only
 * drives the checkbox here and is never changed by this adapter.
 */
package com.garvevex.qns.user.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.GetCoopByPlantIdBean;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.List;

public class OrderSignChickenAdapter extends BaseQuickAdapter<GetCoopByPlantIdBean, BaseViewHolder> {
    /**
     * Must be set before any count is typed, since afterTextChanged calls it without a null check.
     */
    private OnMultipleViewItemClickListener<List<GetCoopByPlantIdBean>> itemClickListener;

    public void setOnMultipViewItemClickListener(OnMultipleViewItemClickListener<List<GetCoopByPlantIdBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The same list the base adapter displays, so helper.getAdapterPosition() indexes the bound
     * row's bean.
     */
    private List<GetCoopByPlantIdBean> inputList;
    private List<GetCoopByPlantIdBean> checkList;
    /**
     * Scratch total shared by every watcher; it is reset and recomputed from inputList on each
     * edit.
     */
    private float count;

    public OrderSignChickenAdapter(List<GetCoopByPlantIdBean> data, List<GetCoopByPlantIdBean> list) {
        super(R.layout.item_order_sign_chicken, data);
        this.inputList = data;
        this.checkList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoopByPlantIdBean item) {
        helper.setText(R.id.tv_coop, item.getCoopName()).setText(R.id.tv_name, item.getProductName() + "(" + item.getProductUnit() + ")");

        CheckBox view = helper.getView(R.id.item_cb);
        EditText et_count = helper.getView(R.id.et_count);

        // Checked state comes from List.contains, so it depends on the bean's equals. Both
        // branches run because a recycled checkbox keeps its old state.
        if (checkList.contains(item)) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }


        // The previous watcher is kept in the view's tag. Removing it first stops a recycled field
        // from writing into the bean it showed before.
        if (et_count.getTag() instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) et_count.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    item.setCountNum(0);
                    inputList.get(helper.getAdapterPosition()).setCountNum(0);
                } else {
                    // A leading zero on a longer entry is cut, so "05" becomes "5". replace edits
                    // s in place, which fires afterTextChanged again for the new text before this
                    // call carries on and parses it.
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        s.replace(0, 1, "");//最前面的0
                    }
                    item.setCountNum(Integer.parseInt(s.toString()));
                    inputList.get(helper.getAdapterPosition()).setCountNum(Integer.parseInt(s.toString()));
                }
                itemClickListener.onItemClick(helper.getAdapterPosition(), 0, et_count, checkList);
                count = 0;
                for (int i = 0; i < inputList.size(); i++) {
                    count += inputList.get(i).getCountNum();
                }
                // The limit compares the total over every row with this row's sales quantity. With
                // rows of 30 and 25 and a sales quantity of 50, the sum of 55 trips it. Clearing
                // the field re-enters the watcher through the empty branch, which also zeroes this
                // row in inputList.
                if (count > item.getSalesQuantity()) {
                    ToastUtils.showShort("签收总数不能大于订单总数,请重新输入");
                    item.setCountNum(0);
                    et_count.setText("");
                }

            }
        };

        // The text is restored before the new watcher is added, so filling the field from the bean
        // causes no write-back or limit check.
        if (item.getCountNum() == 0) {
            et_count.setText("");
        } else {
            et_count.setText("" + NumberUtil.subZeroAndDot(String.valueOf(item.getCountNum())));
        }
        et_count.setSelection(et_count.getText().length());
        et_count.addTextChangedListener(watcher);
        et_count.setTag(watcher);
    }

}
