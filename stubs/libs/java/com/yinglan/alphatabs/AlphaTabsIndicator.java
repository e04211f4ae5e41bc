package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AlphaTabs' AlphaTabsIndicator: a bar whose children are the tabs. Tapping a tab
 * marks it selected (View.setSelected, for state-list icons and colours) and tells the listener;
 * setTabCurrenItem only marks it. Tab 0 starts selected.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private OnTabChangedListner listener;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(getChildCount() == 1);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            setTabCurrenItem(index);
            if (listener != null) listener.onTabSelected(index);
        });
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    public void setTabCurrenItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
