package com.garvevex.qns.user.bean;

/**
 * One guide page: a remote image url, or a bundled drawable when the url is empty.
 */
public class BanneModel {

    private String url;
    private String title;
    private int resId;

    public BanneModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getResId() {
        return resId;
    }

    public BanneModel setResId(int resId) {
        this.resId = resId;
        return this;
    }
}
