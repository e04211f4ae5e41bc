/*
 * Binds each product row (name, sale price with a ¥ sign, unit, specification, delete icon) and an
 * editable quantity field that writes back into the bound item. Each edit is checked, stored with
 * setFeedAndMedicinalNum, and then the whole backing list goes to the registered listener so the
 * host screen can recalculate. One TextWatcher per EditText is kept in the view's tag, so that
 * when RecyclerView reuses a row the old watcher is removed before the field is refilled and a
 * fresh one is attached.
 */
package com.garvevex.qns.user.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

//饲料药品
public class BookFeedMedicinalAdapter extends BaseQuickAdapter<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean, BaseViewHolder> {
    //设置监听事件
    private OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>> itemClickListener;

    /**
     * Must be set before the user types a quantity, because afterTextChanged calls it on every
     * edit without checking for null.
     */
    public void setOnMultipViewItemClickListener(OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>> l) {
        this.itemClickListener = l;
    }

    /**
     * The same list given to super; it is passed whole to the listener so totals can be recounted
     * over all rows, not just the edited one.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> list;

    public BookFeedMedicinalAdapter(List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> data) {
        super(R.layout.item_book_chicken_feed_medicinal, data);
        list = data;
    }

    /**
     * Starts at 0 and is only set inside the watcher, where 0 becomes 2, so entries are limited to
     * two decimal places.
     */
    private int dotLength;

    @Override
    protected void convert(BaseViewHolder helper, BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean item) {
        helper.setVisible(R.id.iv_del, true)
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, "¥" + NumberUtil.dataFormat(item.getSalePrice()))
                .setText(R.id.tv_unit, item.getUnit())
                .setText(R.id.tv_format, item.getSpecification())
                .addOnClickListener(R.id.iv_del);
        EditText et_num = helper.getView(R.id.et_num);
        et_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_num.setSingleLine(true);
        // Removing the previous item's watcher first keeps the setText below from writing this
        // item's value into another item's bean.
        if (et_num.getTag() instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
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
                String text = s.toString().trim();
                // A leading dot such as ".5" gives dotIndex 0, so the field is cleared with a
                // toast.
                if (text.contains(".")) {
                    int dotIndex = text.indexOf(".");
                    if (dotIndex <= 0) {
                        ToastUtils.showLong("输入格式不正确！");
                        s.clear();
                        return;
                    }
                    if (dotLength <= 0) {
                        dotLength = 2;
                    }
                    // Example: "12.345" has dotIndex 2 and 6 - 2 - 1 = 3 decimals, so delete(5, 6)
                    // removes the last digit, leaving "12.34".
                    if ((text.length() - dotIndex - 1) > dotLength) {// 如果输入的小数位数大于设置的小数位数
                        text = s.delete(dotIndex + dotLength + 1, dotIndex + dotLength + 2).toString();// 删除多余小数
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    item.setFeedAndMedicinalNum(0);
                } else if (Float.parseFloat(s.toString()) > 999999) {
                    item.setFeedAndMedicinalNum(0);
                    et_num.setTextColor(UIUtils.getColor(R.color.red));
                } else {
                    float feedAndMedicinalNum = Float.parseFloat(text);
                    item.setFeedAndMedicinalNum(feedAndMedicinalNum);
                    et_num.setTextColor(UIUtils.getColor(R.color.color_333333));
                }
                itemClickListener.onItemClick(helper.getAdapterPosition(), 0, et_num, list);
            }
        };
        // A stored 0 is shown as an empty field with a hint, so 0 and "not entered" look the same.
        // The red of an over-limit entry in the row's previous item is reset.
        et_num.setTextColor(UIUtils.getColor(R.color.color_333333));
        if (item.getFeedAndMedicinalNum() == 0) {
            et_num.setText("");
            et_num.setHint("请输入");
        } else {
            et_num.setText(NumberUtil.subZeroAndDot(String.valueOf(item.getFeedAndMedicinalNum())));
        }
        // Puts the cursor after the refilled text so typing appends.
        et_num.setSelection(et_num.getText().length());
        // Added only after the text is set, so filling the row does not fire the listener.
        et_num.addTextChangedListener(watcher);
        et_num.setTag(watcher);
    }
}
