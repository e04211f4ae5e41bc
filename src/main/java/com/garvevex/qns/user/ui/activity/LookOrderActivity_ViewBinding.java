/*
 * Connects LookOrderActivity's fields and click handler to views in a layout. The constructor
 * finds each view by id, assigns the three widgets to the activity's fields and gives the back and
 * search icons click listeners that forward to onClick; unbind undoes all of this.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LookOrderActivity_ViewBinding implements Unbinder {

    private LookOrderActivity target;

    private View view2131296516;
    private View view2131296524;

    public LookOrderActivity_ViewBinding(LookOrderActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LookOrderActivity_ViewBinding(final LookOrderActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is absent or the view has another
        // type.
        target.magic_indicator_open = Utils.findRequiredViewAsType(source, R.id.magic_indicator_open, "field 'magic_indicator_open'", MagicIndicator.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source,R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Kept so that unbind can detach its listener.
        view2131296516 = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_find, "method 'onClick'");
        view2131296524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LookOrderActivity target = this.target;
        // A second unbind throws here instead of failing on the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator_open = null;
        target.swipe_refresh_layout = null;
        target.recycler_view = null;

        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
    }
}
