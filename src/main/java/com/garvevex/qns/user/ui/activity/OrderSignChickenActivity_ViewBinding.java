/*
 * Connects OrderSignChickenActivity's text views and list to the layout and routes submit button
 * clicks to its onClick. Listener and fields are set in the constructor and removed in unbind().
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class OrderSignChickenActivity_ViewBinding implements Unbinder {
  private OrderSignChickenActivity target;

  /**
   * Kept so unbind() can detach the click listener from the submit button.
   */
  private View view7f090047;

  public OrderSignChickenActivity_ViewBinding(OrderSignChickenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSignChickenActivity_ViewBinding(final OrderSignChickenActivity target, View source) {
    this.target = target;

    View view;
    target.tv_count_all = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tv_count_all'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_plant = Utils.findRequiredViewAsType(source, R.id.tv_plant, "field 'tv_plant'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_yu1 = Utils.findRequiredViewAsType(source, R.id.tv_yu1, "field 'tv_yu1'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The button is required even though no field holds it; binding fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view7f090047 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSignChickenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_all = null;
    target.tv_count = null;
    target.tv_plant = null;
    target.tv_unit = null;
    target.tv_yu1 = null;
    target.rv_list = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
  }
}
