/*
 * Wires AlarmActivity's annotated views. The constructor finds the place selector and the list in
 * the given root, the window's decor view by default, assigns them to the activity's fields and
 * sends place-selector clicks to onClick through a debouncing listener. unbind clears those fields
 * and the listener and may run once.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  private View tvSelPlaceView;

  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that need this view, for the error
    // raised when it is absent.
    view = Utils.findRequiredView(source, R.id.tv_sel_place, "field 'tv_sel_place' and method 'onClick'");
    target.tv_sel_place = Utils.castView(view, R.id.tv_sel_place, "field 'tv_sel_place'", TextView.class);
    tvSelPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sel_place = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    tvSelPlaceView.setOnClickListener(null);
    tvSelPlaceView = null;
  }
}
