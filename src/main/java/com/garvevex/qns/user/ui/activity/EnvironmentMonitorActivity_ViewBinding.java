/*
 * Butter Knife binder for EnvironmentMonitorActivity: it finds tv_sel_place and rv_list in the
 * layout, stores them in the activity's public fields, and sends clicks on tv_sel_place to the
 * activity's onClick. unbind reverses this and may be called only once.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class EnvironmentMonitorActivity_ViewBinding implements Unbinder {
    private EnvironmentMonitorActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's field has been set to
     * null.
     */
    private View tvSelPlaceView;

    public EnvironmentMonitorActivity_ViewBinding(EnvironmentMonitorActivity target) {
        // With no root view given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EnvironmentMonitorActivity_ViewBinding(final EnvironmentMonitorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sel_place, "field 'tv_sel_place' and method 'onClick'");
        target.tv_sel_place = Utils.castView(view, R.id.tv_sel_place, "field 'tv_sel_place'", TextView.class);
        tvSelPlaceView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap opens the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EnvironmentMonitorActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sel_place = null;
        target.rv_list = null;

        tvSelPlaceView.setOnClickListener(null);
        tvSelPlaceView = null;
    }
}
