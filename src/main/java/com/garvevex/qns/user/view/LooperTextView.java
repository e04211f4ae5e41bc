/*
 * Cycles a copied list of strings through a TextSwitcher's two TextViews, sliding the old line up
 * and out while the next slides in from below. A self-reposting Runnable drives the loop;
 * setTipList, attach and detach each remove it first, so at most one post is pending.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line news ticker: shows the tips one at a time and scrolls up to the next every few
 * seconds, looping. A single tip stays still.
 */
public class LooperTextView extends TextSwitcher {

    private static final long INTERVAL = 3000;

    private List<String> tips = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Only scheduled when there are at least two tips, so the modulo never divides by
            // zero; with 3 tips the index runs 1, 2, 0, 1.
            index = (index + 1) % tips.size();
            setText(tips.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(14);
            return tv;
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: 1f to 0f enters from one line below, 0f
        // to -1f leaves one line up.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setTipList(List<String> tips) {
        removeCallbacks(next);
        // A copy, so later edits to the caller's list do not change the ticker; a null list throws
        // here.
        this.tips = new ArrayList<>(tips);
        index = 0;
        setCurrentText(this.tips.isEmpty() ? "" : this.tips.get(0));
        start();
    }

    private void start() {
        if (tips.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
