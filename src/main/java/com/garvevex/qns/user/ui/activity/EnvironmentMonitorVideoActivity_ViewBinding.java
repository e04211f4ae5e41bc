/*
 * Connects the activity's views to its fields in the ButterKnife binding style, and undoes that on
 * unbind. The one-argument constructor binds against the window's decor view, and each required
 * lookup fails with the given description if its view id is missing. Only tv_sel_place gets a
 * click listener, a debouncing one that forwards to the activity's onClick.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnvironmentMonitorVideoActivity_ViewBinding implements Unbinder {
    private EnvironmentMonitorVideoActivity target;
    private View view7f0902b9;

    @UiThread
    public EnvironmentMonitorVideoActivity_ViewBinding(EnvironmentMonitorVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnvironmentMonitorVideoActivity_ViewBinding(final EnvironmentMonitorVideoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sel_place, "field 'tv_sel_place' and method 'onClick'");
        target.tv_sel_place = Utils.castView(view, R.id.tv_sel_place, "field 'tv_sel_place'", TextView.class);
        // Kept so unbind can detach the click listener from the same view after the activity's
        // field has been nulled.
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnvironmentMonitorVideoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sel_place = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.ll_nodata = null;

        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
    }
}
