/*
 * Binds the five views BatchDetailActivity uses into its fields by looking each one up by id under
 * a root view, and clears them again on unbind.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BatchDetailActivity_ViewBinding implements Unbinder {
  private BatchDetailActivity target;

  public BatchDetailActivity_ViewBinding(BatchDetailActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BatchDetailActivity_ViewBinding(BatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchDetailActivity target = this.target;
    // Unbinding twice is rejected. The first call drops the target and nulls every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_batch = null;
    target.tv_time = null;
    target.tv_num = null;
    target.magicIndicator = null;
    target.rv_list = null;
  }
}
