/*
 * Connects DayAgeSettingActivity to its layout by finding the required RecyclerView and storing it
 * in mRecyclerView. It searches the decor view unless a root view is given. unbind clears the
 * field and the target, so a second unbind throws.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class DayAgeSettingActivity_ViewBinding implements Unbinder {
  private DayAgeSettingActivity target;

  public DayAgeSettingActivity_ViewBinding(DayAgeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayAgeSettingActivity_ViewBinding(DayAgeSettingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayAgeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
