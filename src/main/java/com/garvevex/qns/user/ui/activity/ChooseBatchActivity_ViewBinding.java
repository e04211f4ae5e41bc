/*
 * Stores the activity's recycler view, found by its recycler_view id, in mRecyclerView, looking it
 * up from the window's decor view unless a source view is given. unbind clears the field and
 * throws if the bindings were already cleared.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class ChooseBatchActivity_ViewBinding implements Unbinder {
  private ChooseBatchActivity target;

  public ChooseBatchActivity_ViewBinding(ChooseBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBatchActivity_ViewBinding(ChooseBatchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
