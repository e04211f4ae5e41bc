/*
 * Holds the latest-version reply: the shared envelope from BaseResponseBean with a DataBean as its
 * data. DataBean gives the version number, whether the update is forced, the package address and
 * the release notes, with strings read as "".
 */
package com.garvevex.qns.user.bean;

import com.garvevex.qns.user.bean.basebean.BaseResponseBean;

import java.io.Serializable;

/**
 * Reply of comp/getLatestVersionApp, parsed from the raw body outside Retrofit.
 */
public class VersionInfoBean extends BaseResponseBean<VersionInfoBean.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * A whole number; a value above the installed version code means a newer package exists.
         */
        private int versionCode;
        /**
         * Defaults to false when the field is absent from the reply.
         */
        private boolean forceUpdate;//是否强制更新
        private String resourceUrl;//安装包地址
        private String notes;//更新说明

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getResourceUrl() {
            return resourceUrl == null ? "" : resourceUrl;
        }

        public String getNotes() {
            return notes == null ? "" : notes;
        }
    }
}
