/*
 * Connects CreateBatchActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It then fetches three row views and gives each a debounced click
 * listener that forwards to the activity's onClick, which picks the action by view id. unbind
 * undoes all of this: it clears the fields and listeners and drops the target, so a second call is
 * rejected.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.view.PowerfulEditText;

public class CreateBatchActivity_ViewBinding implements Unbinder {
  private CreateBatchActivity target;

  /**
   * The three view fields keep the clicked rows (rl_plant, rl_time, rtv_submit in that order) so
   * unbind can detach their listeners.
   */
  private View view7f0901c1;

  private View view7f0901c6;

  private View view7f0901cc;

  public CreateBatchActivity_ViewBinding(CreateBatchActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateBatchActivity_ViewBinding(final CreateBatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or of another type, naming the field in its
    // message.
    target.tv_sel_time = Utils.findRequiredViewAsType(source, R.id.tv_sel_time, "field 'tv_sel_time'", TextView.class);
    target.tv_sel_farm = Utils.findRequiredViewAsType(source, R.id.tv_sel_farm, "field 'tv_sel_farm'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", PowerfulEditText.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTV'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_plant, "method 'onClick'");
    view7f0901c1 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap on submit does not call onClick twice in a row.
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
    view = Utils.findRequiredView(source, R.id.rtv_submit, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBatchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sel_time = null;
    target.tv_sel_farm = null;
    target.editText = null;
    target.dateTV = null;
    target.tv_unit = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // finished activity.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
