package com.allenliu.versionchecklib.v2.callback;

/** Stand-in for VersionCheckLib's ForceUpdateListener: a forced update was declined. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
