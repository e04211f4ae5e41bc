package com.garvevex.qns.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.aries.ui.view.title.TitleBarView;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.BaseActivity;

/**
 * Shows the url handed in as "str"; with none, the bundled 金融服务 page.
 */
public class WebViewActivity extends BaseActivity {

    private LinearLayout containerLL;
    private WebView web;
    private TitleBarView titleBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerLL = findViewById(R.id.container);
        web = findViewById(R.id.webview);
        titleBarView = findViewById(R.id.titleBar);

        String url = getIntent().getStringExtra(KEY_STRING);
        boolean isFinance = TextUtils.isEmpty(url);
        initTitle(titleBarView, isFinance ? "金融服务" : "详情");
        web.setWebViewClient(new WebViewClient());
        // A handed-in page names itself once loaded.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!isFinance && !TextUtils.isEmpty(title)) {
                    titleBarView.setTitleMainText(title);
                }
            }
        });
        web.loadUrl(isFinance ? "file:///android_asset/financial_service.html" : url);
    }

    @Override
    protected void onDestroy() {
        containerLL.removeView(web);
        web.destroy();
        super.onDestroy();
    }
}
