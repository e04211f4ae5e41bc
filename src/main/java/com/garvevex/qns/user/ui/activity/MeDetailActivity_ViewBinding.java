/*
 * Binds MeDetailActivity's four text views and plant list to views under a root view and sends
 * taps on the customer and technician rows to the activity's onClick, the two rows sharing that
 * one method. The single-argument constructor roots the lookup at the window's decor view. unbind
 * nulls the fields and detaches both click listeners, and throws if called a second time.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class MeDetailActivity_ViewBinding implements Unbinder {
  private MeDetailActivity target;

  /**
   * Both row views are kept so unbind can detach their listeners.
   */
  private View view7f0901b4;

  private View view7f0901c4;

  public MeDetailActivity_ViewBinding(MeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeDetailActivity_ViewBinding(final MeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is of another type, naming the
    // field in its message.
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tech_phone = Utils.findRequiredViewAsType(source, R.id.tv_tech_phone, "field 'tv_tech_phone'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_cus, "method 'onClick'");
    view7f0901b4 = view;
    // Taps pass through a debouncing listener so quick repeats are dropped; onClick tells the two
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tech, "method 'onClick'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_customer = null;
    target.tv_contact_phone = null;
    target.tv_address = null;
    target.tv_tech_phone = null;
    target.rv_list = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
