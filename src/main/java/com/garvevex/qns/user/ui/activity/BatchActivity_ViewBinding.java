/*
 * Binds BatchActivity's views and click handlers from a root view, and clears them again in
 * unbind. The recycler and refresh layout are required; the create panel, floating button and
 * create text view are optional, and click listeners go only on the views that are found. Both
 * listeners debounce clicks and forward them to BatchActivity.OnClick, and the stored view
 * references let unbind detach them.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatchActivity_ViewBinding implements Unbinder {
    private BatchActivity target;
    private View fabView;
    private View rtvCreateView;

    public BatchActivity_ViewBinding(BatchActivity target) {
        // The activity's decor view is the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public BatchActivity_ViewBinding(BatchActivity target, View source) {
        this.target = target;
        // Required lookups fail when the view is missing or of another type; the optional lookup
        // for the create panel yields null instead.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.createLL = Utils.findOptionalViewAsType(source, R.id.ll_create, "field 'createLL'", LinearLayout.class);
        View fab = source.findViewById(R.id.fab);
        // fab is assigned whether or not it was found; the listener is attached only when the view
        // exists.
        target.fab = Utils.castView(fab, R.id.fab, "field 'fab'", FloatingActionButton.class);
        if (fab != null) {
            fabView = fab;
            fab.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.OnClick(clicked);
                }
            });
        }
        View rtvCreate = source.findViewById(R.id.rtv_create);
        if (rtvCreate != null) {
            rtvCreateView = rtvCreate;
            rtvCreate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.OnClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BatchActivity target = this.target;
        // A second unbind is rejected because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.createLL = null;
        target.fab = null;

        // Detaches the listeners so the views stop calling into the activity.
        if (fabView != null) {
            fabView.setOnClickListener(null);
            fabView = null;
        }
        if (rtvCreateView != null) {
            rtvCreateView.setOnClickListener(null);
            rtvCreateView = null;
        }
    }
}
