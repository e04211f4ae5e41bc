/*
 * Connects HomeFragment's annotated view fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.garvevex.qns.user.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.view.LooperTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Looks up each view by id and assigns it to the matching field; findRequiredViewAsType fails if
   * a view is missing or has the wrong type.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.manageRV = Utils.findRequiredViewAsType(source, R.id.manage_rv, "field 'manageRV'", RecyclerView.class);
    target.orderRV = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRV'", RecyclerView.class);
    target.serviceRV = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRV'", RecyclerView.class);
    target.looperView = Utils.findRequiredViewAsType(source, R.id.tv_looper, "field 'looperView'", LooperTextView.class);
    target.messageRL = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'messageRL'", RelativeLayout.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTV'", TextView.class);
  }

  /**
   * May run only once: a second call throws because target is already null. It nulls each view
   * field so the fragment stops referring to its views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.manageRV = null;
    target.orderRV = null;
    target.serviceRV = null;
    target.looperView = null;
    target.messageRL = null;
    target.infoTV = null;
  }
}
