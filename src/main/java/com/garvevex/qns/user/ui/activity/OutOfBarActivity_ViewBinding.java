/*
 * Looks up the refresh layout and list by id and stores them in the activity's fields, then nulls
 * them in unbind. No click listeners are attached here.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutOfBarActivity_ViewBinding implements Unbinder {
  private OutOfBarActivity target;

  public OutOfBarActivity_ViewBinding(OutOfBarActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OutOfBarActivity_ViewBinding(OutOfBarActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OutOfBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
