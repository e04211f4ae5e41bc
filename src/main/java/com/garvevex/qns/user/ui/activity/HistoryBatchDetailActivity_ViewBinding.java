/*
 * Binds the activity's view fields to views looked up by id, and clears those fields again on
 * unbind.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryBatchDetailActivity_ViewBinding implements Unbinder {
  private HistoryBatchDetailActivity target;

  public HistoryBatchDetailActivity_ViewBinding(HistoryBatchDetailActivity target) {
    // Uses the window's decor view as the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryBatchDetailActivity_ViewBinding(HistoryBatchDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type; the two optional
    // lookups below leave the field null instead.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.createLL = Utils.findOptionalViewAsType(source, R.id.ll_create, "field 'createLL'", LinearLayout.class);
    target.fab = Utils.findOptionalViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    HistoryBatchDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.createLL = null;
    target.fab = null;
  }
}
