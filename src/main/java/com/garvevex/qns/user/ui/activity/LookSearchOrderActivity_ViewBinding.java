/*
 * Connects LookSearchOrderActivity's annotated fields to views found under a root view and routes
 * taps on the back button to the activity's onClick, then undoes both in unbind. The one-argument
 * constructor uses the window's decor view as that root. unbind can run once; a second call throws
 * because target is already cleared.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LookSearchOrderActivity_ViewBinding implements Unbinder {
  private LookSearchOrderActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f090104;

  public LookSearchOrderActivity_ViewBinding(LookSearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookSearchOrderActivity_ViewBinding(final LookSearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails here rather than on first use.
    target.magic_indicator_open = Utils.findRequiredViewAsType(source, R.id.magic_indicator_open, "field 'magic_indicator_open'", MagicIndicator.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090104 = view;
    // The debouncing listener drops taps that arrive too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookSearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator_open = null;
    target.swipe_refresh_layout = null;
    target.recycler_view = null;
    target.iv_find = null;

    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
