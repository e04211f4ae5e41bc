/*
 * Holds the alarm list response: a wrapper around the list, with one ListBean per alarm. Getters
 * turn a missing list into a new empty list and missing strings into "", so adapters can
 * concatenate and call isEmpty without null checks. Numeric fields stay 0 when absent.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Alarm records of the user's plants. A record is keyed by batchId, deviceCode and sensorType.
 */
public class AlarmBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // When the list is absent, a fresh empty list is returned on each call and is not stored,
        // so items added to it are not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private int batchId;
        private String deviceCode;
        private String sensorType;//温度、湿度...
        private String plantName;
        private String coopName;
        private String deviceName;
        /**
         * The reading is a float. AlarmAdapter trims it for display, while the target and
         * deviations arrive as strings and are shown as sent.
         */
        private float deviceValue;//超限值
        private String unit;
        private String targetValue;//目标值
        private String downValue;//下限偏差
        private String upValue;//上限偏差
        private String createTime;
        /**
         * AlarmAdapter treats only 1 as handled; any other value shows as 未处理.
         */
        private int handleStatus;//0 未处理 1 已处理
        /**
         * Read only when handleStatus is 1; codes outside 1 to 4 display as --.
         */
        private int handleType;//1 电话 2 上门 3 远程 4 误报
        private String handleDesc;

        public int getBatchId() {
            return batchId;
        }

        public String getDeviceCode() {
            return deviceCode == null ? "" : deviceCode;
        }

        public String getSensorType() {
            return sensorType == null ? "" : sensorType;
        }

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public String getCoopName() {
            return coopName == null ? "" : coopName;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public float getDeviceValue() {
            return deviceValue;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public String getTargetValue() {
            return targetValue == null ? "" : targetValue;
        }

        public String getDownValue() {
            return downValue == null ? "" : downValue;
        }

        public String getUpValue() {
            return upValue == null ? "" : upValue;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public int getHandleType() {
            return handleType;
        }

        public String getHandleDesc() {
            return handleDesc == null ? "" : handleDesc;
        }
    }
}
