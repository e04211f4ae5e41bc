/*
 * Butter Knife binder for EnvironmentMonitorChartActivity. It fills the activity's six public view
 * fields from the layout. It also sends clicks on tv_monitor and rl_sel_date to the activity's
 * onClick, neither of which has a field of its own. unbind sets the fields to null and removes
 * both click listeners, and it may run only once.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garvevex.qns.user.R;

public class EnvironmentMonitorChartActivity_ViewBinding implements Unbinder {
    private EnvironmentMonitorChartActivity target;

    /**
     * These two views have no field in the activity, so they are kept here so that unbind can
     * detach their listeners.
     */
    private View tvMonitorView;
    private View rlSelDateView;

    public EnvironmentMonitorChartActivity_ViewBinding(EnvironmentMonitorChartActivity target) {
        // With no root view given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EnvironmentMonitorChartActivity_ViewBinding(final EnvironmentMonitorChartActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails at bind time if the layout lacks the id or the
        // view has another type, rather than leaving a null field.
        target.tv_name_place = Utils.findRequiredViewAsType(source, R.id.tv_name_place, "field 'tv_name_place'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.report_detail_chart = Utils.findRequiredViewAsType(source, R.id.report_detail_chart, "field 'report_detail_chart'", LineChart.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        View view;
        // Bound only for its click; the activity opens EnvironmentMonitorVideoActivity for the
        // current plant.
        view = Utils.findRequiredView(source, R.id.tv_monitor, "method 'onClick'");
        tvMonitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping this row opens the date picker, and the same view is passed back to the picker
        // callback.
        view = Utils.findRequiredView(source, R.id.rl_sel_date, "method 'onClick'");
        rlSelDateView = view;
        // The debouncing listener drops a second tap that arrives while the first is still being
        // handled, so one tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnvironmentMonitorChartActivity target = this.target;
        // A second unbind throws, because the first one has set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name_place = null;
        target.tv_date = null;
        target.tv_type = null;
        target.report_detail_chart = null;
        target.rv_list = null;
        target.tv_unit = null;

        // Detaching the listeners releases the references they hold to the activity.
        tvMonitorView.setOnClickListener(null);
        tvMonitorView = null;
        rlSelDateView.setOnClickListener(null);
        rlSelDateView = null;
    }
}
