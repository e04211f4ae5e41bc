/*
 * A text view whose setMoneyText scales the decimal point and everything after it to three
 * quarters of the text size.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An amount whose decimal part is drawn smaller, e.g. "4500.00".
 */
public class MoneyView extends AppCompatTextView {

    public MoneyView(Context context) {
        super(context);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoneyText(String money) {
        SpannableString text = new SpannableString(money == null ? "" : money);
        // Only the first '.' counts; with no dot, as in "4500", the text is shown unchanged, and
        // null is shown as empty.
        int dot = text.toString().indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.75f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
