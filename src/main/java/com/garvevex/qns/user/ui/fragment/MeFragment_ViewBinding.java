/*
 * Binds MeFragment's four display fields to views in the layout and routes clicks on eight rows
 * and buttons to MeFragment.onClick. The constructor does all lookups and listener setup; unbind
 * reverses it. Each clickable view is kept in its own field so unbind can detach its listener.
 * Every listener forwards to the same handler, which tells the views apart by id.
 */
package com.garvevex.qns.user.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Held only so unbind can remove the click listener from each view and release it.
   */
  private View rlMsgView;
  private View rlOrderView;
  private View rlHistoryBatchView;
  private View rlMessageView;
  private View rlAboutView;
  private View rlPhoneView;
  private View rlDeviceView;
  private View btnLoginOutView;

  /**
   * Throws if any required view id is missing from the source layout, so a layout change that
   * drops an id fails when the fragment binds.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_login_phone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tv_login_phone'", TextView.class);
    target.tv_login_place = Utils.findRequiredViewAsType(source, R.id.tv_login_place, "field 'tv_login_place'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history_batch, "method 'onClick'");
    rlHistoryBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device, "method 'onClick'");
    rlDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * May run only once: a second call throws. It removes every click listener before nulling the
   * view, so the views no longer point back to the fragment.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_login_phone = null;
    target.tv_login_place = null;
    target.iv_head = null;

    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlHistoryBatchView.setOnClickListener(null);
    rlHistoryBatchView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlDeviceView.setOnClickListener(null);
    rlDeviceView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
  }
}
