/*
 * Binds the views of the order detail screen to fields of OrderDetailActivity and clears them
 * again. The constructor looks up each view by resource id in a source view and stores it on the
 * activity. unbind() later nulls the same fields. The activity's code can only use those fields
 * after construction and before unbind().
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

/**
 * Holds the activity between binding and unbinding. A null target is how unbind() detects that it
 * has already run.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a second unbind() call reaches the
   * null check and throws instead of clearing fields twice.
   */
  private OrderDetailActivity target;

  /**
   * With no source view given, lookups search the whole window through its decor view, so the
   * activity's content view must already be set when this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception when the id is absent from source or the view is
   * not of the requested class. The quoted field name only labels that error message.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.tv_batch_num = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tv_batch_num'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_order1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'tv_order1'", TextView.class);
    target.tv_order2 = Utils.findRequiredViewAsType(source, R.id.tv_order2, "field 'tv_order2'", TextView.class);
    target.tv_order3 = Utils.findRequiredViewAsType(source, R.id.tv_order3, "field 'tv_order3'", TextView.class);
    target.iv_circle1 = Utils.findRequiredViewAsType(source, R.id.iv_circle1, "field 'iv_circle1'", ImageView.class);
    // The two line views are bound as plain View with no type check, because only View behaviour
    // is needed from them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.iv_circle2 = Utils.findRequiredViewAsType(source, R.id.iv_circle2, "field 'iv_circle2'", ImageView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.iv_circle3 = Utils.findRequiredViewAsType(source, R.id.iv_circle3, "field 'iv_circle3'", ImageView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
    target.tv_set_time = Utils.findRequiredViewAsType(source, R.id.tv_set_time, "field 'tv_set_time'", TextView.class);
    target.rv_buy_list = Utils.findRequiredViewAsType(source, R.id.rv_buy_list, "field 'rv_buy_list'", RecyclerView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.tv_sign_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_sign_name_phone, "field 'tv_sign_name_phone'", TextView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.rv_sign_list = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rv_sign_list'", RecyclerView.class);
    // The field name differs from the layout id here, so a search by field name will not find the
    // tv_total_price view.
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTV'", TextView.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.rv_account_list = Utils.findRequiredViewAsType(source, R.id.rv_account_list, "field 'rv_account_list'", RecyclerView.class);
    target.tv_account_price = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'tv_account_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared after the binding is marked as cleared.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Any activity code that
    // runs after unbind() must therefore not touch these fields.
    target.tv_batch_num = null;
    target.ll_status = null;
    target.tv_order1 = null;
    target.tv_order2 = null;
    target.tv_order3 = null;
    target.iv_circle1 = null;
    target.view_line1 = null;
    target.iv_circle2 = null;
    target.view_line2 = null;
    target.iv_circle3 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_name_phone = null;
    target.tv_address = null;
    target.tv_batch_name = null;
    target.tv_set_time = null;
    target.rv_buy_list = null;
    target.tv_msg = null;
    target.ll_sign = null;
    target.tv_sign_name_phone = null;
    target.tv_sign_time = null;
    target.rv_sign_list = null;
    target.totalPriceTV = null;
    target.ll_account = null;
    target.rv_account_list = null;
    target.tv_account_price = null;
  }
}
