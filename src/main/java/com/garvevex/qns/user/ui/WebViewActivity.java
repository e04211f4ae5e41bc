/*
 * Loads the "str" url into a WebView titled 详情, or the bundled financial page titled 金融服务 when the
 * url is empty or missing, and tears the WebView down on destroy.
 */
package com.garvevex.qns.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.BaseActivity;

/**
 * Shows the url handed in as "str"; with none, the bundled 金融服务 page.
 */
public class WebViewActivity extends BaseActivity {

    private LinearLayout containerLL;
    private WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerLL = findViewById(R.id.container);
        web = findViewById(R.id.webview);

        String url = getIntent().getStringExtra(KEY_STRING);
        boolean isFinance = TextUtils.isEmpty(url);
        initTitle(findViewById(R.id.titleBar), isFinance ? "金融服务" : "详情");
        // A plain WebViewClient keeps followed links inside this WebView.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(isFinance ? "file:///android_asset/financial_service.html" : url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy, and both steps come before
        // super.onDestroy.
        containerLL.removeView(web);
        web.destroy();
        super.onDestroy();
    }
}
