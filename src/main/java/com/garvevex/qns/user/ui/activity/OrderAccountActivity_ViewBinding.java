/*
 * Butter Knife binding that finds the order list and its refresh layout in the activity's window,
 * or in a given root view, and assigns them to the activity's public fields. unbind later sets
 * those fields back to null.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAccountActivity_ViewBinding implements Unbinder {
  private OrderAccountActivity target;

  public OrderAccountActivity_ViewBinding(OrderAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAccountActivity_ViewBinding(OrderAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from activity_message or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderAccountActivity target = this.target;
    // Guards against a second unbind: the target is cleared on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
