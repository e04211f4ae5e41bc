/*
 * Wires the order search screen. It looks up the "more" label, the batch grid and the four type
 * tabs into the activity's fields, and routes taps on those five labels plus the find and reset
 * buttons to one onClick. onClick tells them apart by view id. unbind nulls the six fields and
 * detaches all seven listeners, and a second call throws.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  /**
   * Holds the "more" label so that unbind can detach it.
   */
  private View view7f090297;

  /**
   * Holds the "all" tab for unbind.
   */
  private View view7f090254;

  /**
   * Holds the feed tab for unbind.
   */
  private View view7f090275;

  /**
   * Holds the medicinal tab for unbind.
   */
  private View view7f09028c;

  /**
   * Holds the chicken tab for unbind.
   */
  private View view7f090260;

  /**
   * Holds the reset button. The activity keeps no field for it, so only this reference lets unbind
   * reach it.
   */
  private View view7f09005d;

  /**
   * Holds the find button, which likewise has no field in the activity.
   */
  private View view7f090054;

  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup both fills the field and supplies the view for the click listener.
    // castView checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is only stored; its item taps are handled by the adapter listener that the activity
    // sets up.
    target.rv_batch = Utils.findRequiredViewAsType(source, R.id.rv_batch, "field 'rv_batch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "field 'tv_feed' and method 'onClick'");
    target.tv_feed = Utils.castView(view, R.id.tv_feed, "field 'tv_feed'", TextView.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medicinal, "field 'tv_medicinal' and method 'onClick'");
    target.tv_medicinal = Utils.castView(view, R.id.tv_medicinal, "field 'tv_medicinal'", TextView.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chicken, "field 'tv_chicken' and method 'onClick'");
    target.tv_chicken = Utils.castView(view, R.id.tv_chicken, "field 'tv_chicken'", TextView.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset and find only need clicks, so they are found as plain Views with no type check.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onClick'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above rather than nulling
    // again.
    this.target = null;

    target.tv_more = null;
    target.rv_batch = null;
    target.tv_all = null;
    target.tv_feed = null;
    target.tv_medicinal = null;
    target.tv_chicken = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
