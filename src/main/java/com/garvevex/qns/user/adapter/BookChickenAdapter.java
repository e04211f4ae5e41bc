package com.garvevex.qns.user.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;

import java.util.List;

//种苗
public class BookChickenAdapter extends BaseQuickAdapter<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean, BaseViewHolder> {
    //设置监听事件
    private OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>> itemClickListener;

    public void setOnMultipViewItemClickListener(OnMultipleViewItemClickListener<List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>> l) {
        this.itemClickListener = l;
    }

    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> list;

    public BookChickenAdapter(List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> data) {
        super(R.layout.item_book_chicken_feed_medicinal, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean item) {
        helper.setVisible(R.id.iv_del, true)
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, "¥" + NumberUtil.dataFormat(item.getSalePrice()))
                .setText(R.id.tv_unit, item.getUnit())
                .setText(R.id.tv_format, item.getSpecification())
                .addOnClickListener(R.id.iv_del);
        EditText et_num = helper.getView(R.id.et_num);
        // Chicks are counted whole, so only digits can be typed.
        et_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_num.setSingleLine(true);
        // The watcher of the previous bind is kept in the tag and removed, so a recycled view does
        // not write into the item it showed before.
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
                // Empty counts as 0. Above 999999 is counted as 0 and shown red until corrected.
                if (TextUtils.isEmpty(text)) {
                    item.setChickenNum(0);
                } else if (Double.parseDouble(text) > 999999) {
                    item.setChickenNum(0);
                    et_num.setTextColor(UIUtils.getColor(R.color.red));
                } else {
                    item.setChickenNum(Integer.parseInt(text));
                    et_num.setTextColor(UIUtils.getColor(R.color.color_333333));
                }
                // Told about every change with the whole list, so the total is recomputed.
                itemClickListener.onItemClick(helper.getAdapterPosition(), 0, et_num, list);
            }
        };
        // 0 shows as an empty field with a hint. The text is set before the watcher is attached,
        // so filling the field is not taken for an edit.
        if (item.getChickenNum() == 0) {
            et_num.setText("");
            et_num.setHint("请输入");
        } else {
            et_num.setText(String.valueOf(item.getChickenNum()));
        }
        et_num.setSelection(et_num.getText().length());
        et_num.addTextChangedListener(watcher);
        et_num.setTag(watcher);
    }
}
