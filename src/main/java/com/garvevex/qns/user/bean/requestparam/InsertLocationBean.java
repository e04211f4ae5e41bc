/*
 * Record of one location report: coordinates, time, device identity, speed, heading, and the
 * driver, truck and waybill it belongs to. Values enter only through the nested Builder. Its
 * constructor takes the five required values and its chained methods set the rest. build hands the
 * Builder to the private constructor, which copies every field. There are no setters, and the
 * String getters turn null into an empty string.
 */
package com.garvevex.qns.user.bean.requestparam;

import java.io.Serializable;
import java.math.BigDecimal;

public class InsertLocationBean implements Serializable {
    private float angle;    //方向角
    /**
     * 设备标识
     */
    private String deviceInfo;
    /**
     * 设备类型
     */
    private int deviceType;
    /**
     * 司机Id
     */
    private int driverId;
    /**
     * 纬度
     */
    private BigDecimal latitude;
    /**
     * 经度
     */
    private BigDecimal longitude;
    /**
     * 速度
     */
    private float speed;
    private int truckId;
    /**
     * 发生时间
     */
    private String locationTime;
    /**
     * 运单状态
     */
    private String waybillStatus;
    /**
     * 运单Id
     */
    private int waybillId;

    public float getAngle() {
        return angle;
    }

    public String getDeviceInfo() {
        if (deviceInfo == null)
            return "";
        else
            return deviceInfo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDriverId() {
        return driverId;
    }

    /**
     * Unlike the String getters, latitude and longitude are returned unchanged and are null if the
     * Builder got null.
     */
    public BigDecimal getLatitude() {
        return latitude;
    }

    public String getLocationTime() {
        if (locationTime == null)
            return "";
        else
            return locationTime;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public int getTruckId() {
        return truckId;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public String getWaybillStatus() {
        if (waybillStatus == null)
            return "";
        else
            return waybillStatus;
    }

    /**
     * Optional values left unset keep Java defaults: 0 for the ids, 0.0 for speed and angle, and
     * null for waybillStatus, which its getter reports as an empty string.
     */
    public static class Builder {

        // Required parameters
        private BigDecimal latitude;
        private BigDecimal longitude;
        private String locationTime;
        private String deviceInfo;
        private int deviceType;

        // Optional parameters - initialized to default values
        private int driverId;
        private float angle;    //方向角
        private int waybillId;
        private int truckId;
        private float speed;
        private String waybillStatus;

        /**
         * The argument order is latitude, longitude, location time, device info, device type.
         * Nothing is checked for null here.
         */
        public Builder(BigDecimal lat, BigDecimal longit, String locatime, String deviceInfo, int device) {
            latitude = lat;
            longitude = longit;
            locationTime = locatime;
            this.deviceInfo = deviceInfo;
            deviceType = device;
        }

        /**
         * Each setter returns this so calls chain, for example new Builder(lat, lng, time, info,
         * 1).driverId(5).speed(40f).build(). A repeated call keeps the last value.
         */
        public Builder driverId(int val) {
            driverId = val;
            return this;
        }

        public Builder angle(float val) {
            angle = val;
            return this;
        }

        public Builder waybillId(int val) {
            waybillId = val;
            return this;
        }

        public Builder truckId(int val) {
            truckId = val;
            return this;
        }

        public Builder speed(float val) {
            speed = val;
            return this;
        }

        public Builder waybillStatus(String val) {
            waybillStatus = val;
            return this;
        }

        public InsertLocationBean build() {
            return new InsertLocationBean(this);
        }
    }

    /**
     * Fields are copied out of the Builder, so changing the Builder after build does not alter
     * beans already made.
     */
    private InsertLocationBean(Builder builder) {
        angle = builder.angle;
        deviceInfo = builder.deviceInfo;
        deviceType = builder.deviceType;
        driverId = builder.driverId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        speed = builder.speed;
        truckId = builder.truckId;
        locationTime = builder.locationTime;
        waybillStatus = builder.waybillStatus;
        waybillId = builder.waybillId;
    }
}
