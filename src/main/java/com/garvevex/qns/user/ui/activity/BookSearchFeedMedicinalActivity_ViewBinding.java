/*
 * Connects the activity's layout to its fields and handlers. The constructor finds each view by id
 * and stores it in the matching field, and it sends clicks on the delete icon to onClick. unbind
 * clears all of these and may be called only once.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookSearchFeedMedicinalActivity_ViewBinding implements Unbinder {
  private BookSearchFeedMedicinalActivity target;

  private View ivDelClickView;

  public BookSearchFeedMedicinalActivity_ViewBinding(BookSearchFeedMedicinalActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BookSearchFeedMedicinalActivity_ViewBinding(final BookSearchFeedMedicinalActivity target,
      View source) {
    this.target = target;

    View view;
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    // The delete icon is found once as a plain View so the same reference can be cast into the
    // field and also kept in order to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelClickView = view;
    // Butterknife's debouncing listener drops repeated clicks that arrive in quick succession
    // before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookSearchFeedMedicinalActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFilter = null;
    target.recycler_view = null;
    target.mSwipeRefreshLayout = null;
    target.rl_list = null;
    target.iv_del = null;

    // Removes the listener so the click handler no longer refers to the activity.
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
  }
}
