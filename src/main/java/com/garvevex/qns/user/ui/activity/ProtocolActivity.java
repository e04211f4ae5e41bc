/*
 * Shows the bundled agreement in a ButterKnife-bound WebView and, on destroy, detaches and
 * destroys the WebView and unbinds the views.
 */
package com.garvevex.qns.user.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.BaseActivity;

/**
 * 用户协议: the agreement page shipped in assets.
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout containerLL;
    @BindView(R.id.webview)
    WebView web;

    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; web and containerLL stay null until this call.
        unbinder = ButterKnife.bind(this);
        initTitle((TitleBarView) findViewById(R.id.titleBar), "用户协议");
        // Without a client, links would be handed to another app; a plain WebViewClient keeps them
        // here.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl("file:///android_asset/protocol.html");
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before it is destroyed, so it leaks no window.
        if (web != null) {
            containerLL.removeView(web);
            web.destroy();
        }
        // Unbinding comes after the WebView steps, which still read the bound fields.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
