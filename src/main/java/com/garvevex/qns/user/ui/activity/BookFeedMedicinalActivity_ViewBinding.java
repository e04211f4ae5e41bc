/*
 * Binds BookFeedMedicinalActivity's nine annotated view fields to views in its layout and sends
 * clicks on bt_submit, rl_batch, rl_time and rl_feed to its onClick, matching the ids in its
 * @OnClick list. The two-argument constructor looks everything up under the given root view. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * listeners, and calling it again throws because target is already null.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.view.NoEmojiEditText;

public class BookFeedMedicinalActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as released.
   */
  private BookFeedMedicinalActivity target;

  /**
   * These four View fields exist only so unbind can detach their click listeners.
   */
  private View view7f090047;

  private View view7f0901b3;

  private View view7f0901c6;

  private View view7f0901b7;

  public BookFeedMedicinalActivity_ViewBinding(BookFeedMedicinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookFeedMedicinalActivity_ViewBinding(final BookFeedMedicinalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view type makes these lookups throw, so the layout must provide
    // every id used here.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_transport_pay = Utils.findRequiredViewAsType(source, R.id.tv_transport_pay, "field 'tv_transport_pay'", TextView.class);
    target.tv_pay_less = Utils.findRequiredViewAsType(source, R.id.tv_pay_less, "field 'tv_pay_less'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", NoEmojiEditText.class);
    // bt_submit is both a field and a click source, so it is fetched once as a View, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view7f090047 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_batch, rl_time and rl_feed get listeners but no field in the activity. Unlike the
    // BookChickenActivity binding, rl_feed is not stored on the target here.
    view = Utils.findRequiredView(source, R.id.rl_batch, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed, "method 'onClick'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookFeedMedicinalActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_customer_name = null;
    target.tv_batch = null;
    target.tv_time = null;
    target.rv_list = null;
    target.tv_transport_pay = null;
    target.tv_pay_less = null;
    target.tv_all = null;
    target.et_msg = null;
    target.bt_submit = null;

    // Detaching the listeners releases the references to the activity that they captured.
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
