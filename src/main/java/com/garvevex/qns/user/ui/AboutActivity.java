/*
 * Shows the About screen: it binds the title bar and version label, then fills the label with the
 * version name, a line break, the version code and a test-build suffix when the app points at the
 * test server.
 */
package com.garvevex.qns.user.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.garvevex.qns.user.BaseApplication;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.BaseActivity;
import com.mivinia.xjlutils.tools.AppApplicationMgr;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    @BindView(R.id.tv_version)
    TextView versionTV;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initTitle(titleBarView, "关于我们");
        // For example, version name 1.2 and code 5 on the test server give 版本号 1.2 on the first
        // line and 5(测试版) on the second.
        StringBuilder versionSB = new StringBuilder();
        versionSB.append("版本号 " + AppApplicationMgr.getVersionName(this));
        versionSB.append("\n");
        versionSB.append(AppApplicationMgr.getVersionCode(this));
        versionSB.append(BaseApplication.isTestServer ? "(测试版)" : "");

        versionTV.setText(versionSB.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
