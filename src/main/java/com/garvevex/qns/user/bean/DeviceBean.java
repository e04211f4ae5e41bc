/*
 * Holds one page of controllers with a hasNextPage flag. Each ListBean names a device with its
 * plant, coop and the day age of its current batch. Null strings read as "" and a null list as a
 * new empty list.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of environment controllers (deviceType 1).
 */
public class DeviceBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private int id;//设备id
        private String deviceCode;
        private String deviceName;
        private String plantName;
        private String coopName;
        /**
         * 0 marks a device with no current batch, so 0 must not be read as a real day age.
         */
        private int daily;//当前批次日龄，0 表示无

        public int getId() {
            return id;
        }

        public String getDeviceCode() {
            return deviceCode == null ? "" : deviceCode;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public String getCoopName() {
            return coopName == null ? "" : coopName;
        }

        public int getDaily() {
            return daily;
        }
    }
}
