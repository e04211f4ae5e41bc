/*
 * Holds one page of camera entries from a server reply, with hasNextPage marking whether more
 * pages exist. Each entry and its fields are Serializable, and every getter maps a null string to
 * "", so an absent token or play address reads as empty rather than null.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of cameras (deviceType 2). A ListBean is passed to the full-screen player in an intent.
 */
public class MonitorBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        // Returns a new empty list when none was sent, so a caller can loop without a null check.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private String plantName;
        private String coopName;
        private String accessToken;//萤石 token
        private String hdMonitor;//高清播放地址

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public String getCoopName() {
            return coopName == null ? "" : coopName;
        }

        public String getAccessToken() {
            return accessToken == null ? "" : accessToken;
        }

        public String getHdMonitor() {
            return hdMonitor == null ? "" : hdMonitor;
        }
    }
}
