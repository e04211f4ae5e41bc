// Stand-in for UIWidget TitleBarView: a bar with a left back text, a centred title, a right text and a bottom divider.
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBarView extends FrameLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;
    private final View divider;

    /**
     * Only the background attribute is honoured here; the library's other XML styling attributes
     * are not read.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is rounded to a whole number, so at 1.5 the value of dp is 2 and the bar is at
        // least 96px tall, not 72px as with exact conversion.
        int dp = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        setMinimumHeight(48 * dp);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        left = text("\u2039", Gravity.LEFT | Gravity.CENTER_VERTICAL, 12 * dp);
        left.setTextSize(28);
        title = text("", Gravity.CENTER, 0);
        title.setTextSize(18);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        ((LayoutParams) title.getLayoutParams()).setMargins(56 * dp, 0, 56 * dp, 0);
        right = text("", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 12 * dp);
        right.setTextSize(15);
        divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp / 2), Gravity.BOTTOM));
    }

    private TextView text(String text, int gravity, int padding) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, 0, padding, 0);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextSize(int unit, float size) {
        title.setTextSize(unit, size);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setTextColor(int color) {
        left.setTextColor(color);
        title.setTextColor(color);
        right.setTextColor(color);
        return this;
    }

    public void setOnLeftTextClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    /** Gravity.LEFT gives the left (back) text, Gravity.RIGHT the right text, anything else the title. */
    public TextView getTextView(int gravity) {
        return gravity == Gravity.LEFT ? left : gravity == Gravity.RIGHT ? right : title;
    }
}
