package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's OnBannerListener: a page was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
