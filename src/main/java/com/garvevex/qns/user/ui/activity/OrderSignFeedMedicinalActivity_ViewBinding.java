/*
 * Connects the activity's layout to its fields. It looks up a container, a list, two text views
 * and the submit button by id, stores the first four in the activity and sends submit taps to its
 * onClick. unbind undoes this by nulling the fields and detaching the listener, and it can run
 * only once per binding.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class OrderSignFeedMedicinalActivity_ViewBinding implements Unbinder {
    private OrderSignFeedMedicinalActivity target;

    /**
     * Holds the submit button only so that unbind can remove its listener, because the activity
     * keeps no field for it.
     */
    private View view7f090047;

    public OrderSignFeedMedicinalActivity_ViewBinding(OrderSignFeedMedicinalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSignFeedMedicinalActivity_ViewBinding(final OrderSignFeedMedicinalActivity target, View source) {
        this.target = target;

        View view;
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_yu1 = Utils.findRequiredViewAsType(source, R.id.tv_yu1, "field 'tv_yu1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view7f090047 = view;
        // The debouncing listener ignores repeat taps that come in the same burst, so one quick
        // double tap on submit runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSignFeedMedicinalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a second unbind throws instead of quietly
        // nulling fields again.
        this.target = null;

        target.ll_top = null;
        target.rv_list = null;
        target.tv_unit = null;
        target.tv_yu1 = null;

        view7f090047.setOnClickListener(null);
        view7f090047 = null;
    }
}
