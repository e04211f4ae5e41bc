/*
 * Binds the report screen's calendar, indicator, record container and text views into the
 * activity. It also wires two tappable views, the add button and the modify icon, to the
 * activity's single onClick, which tells them apart by the tapped view. unbind nulls every field
 * and removes both listeners, and a second call throws.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.garvevex.qns.user.R;
import com.necer.calendar.Miui10Calendar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Holds the add button so that unbind can detach its listener.
   */
  private View view7f0901c8;

  /**
   * Holds the modify icon. The activity has no field for it, so this reference is the only way to
   * reach it in unbind.
   */
  private View view7f090113;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recordLL = Utils.findRequiredViewAsType(source, R.id.ll_breeding_record, "field 'recordLL'", LinearLayout.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.medicineTV = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'medicineTV'", TextView.class);
    target.feedTV = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'feedTV'", TextView.class);
    target.deathTV = Utils.findRequiredViewAsType(source, R.id.tv_death, "field 'deathTV'", TextView.class);
    target.waterTV = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'waterTV'", TextView.class);
    // One lookup serves both the field and the click wiring. castView then checks that the found
    // view really is a RadiusTextView before storing it.
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'addRTV' and method 'onClick'");
    target.addRTV = Utils.castView(view, R.id.rtv_add, "field 'addRTV'", RadiusTextView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dayInfoTV = Utils.findRequiredViewAsType(source, R.id.tv_day_info, "field 'dayInfoTV'", TextView.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'customerTV'", TextView.class);
    // The modify icon only needs a click, so it is found as a plain View with no type check or
    // field.
    view = Utils.findRequiredView(source, R.id.iv_modify, "method 'onClick'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means that a repeated unbind throws instead of touching the
    // activity again.
    this.target = null;

    target.miui10Calendar = null;
    target.magicIndicator = null;
    target.recordLL = null;
    target.timeTV = null;
    target.medicineTV = null;
    target.feedTV = null;
    target.deathTV = null;
    target.waterTV = null;
    target.addRTV = null;
    target.dayInfoTV = null;
    target.customerTV = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
