/*
 * Fills the activity's RecyclerView field from the layout. The one-argument constructor searches
 * the window's decor view, and unbind clears both the field and the stored target.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

@SuppressWarnings("ALL")
public class SetTemperatureActivity_ViewBinding implements Unbinder {
  private SetTemperatureActivity target;

  @UiThread
  public SetTemperatureActivity_ViewBinding(SetTemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTemperatureActivity_ViewBinding(SetTemperatureActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTemperatureActivity target = this.target;
    // A second call to unbind throws, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
