/*
 * Looks up the container and the web view by id and stores them in the activity's fields, then
 * nulls both in unbind, which may run only once.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevex.qns.user.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.containerLL = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLL'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.webview, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what turns a repeated unbind into an exception.
    this.target = null;

    target.containerLL = null;
    target.web = null;
  }
}
