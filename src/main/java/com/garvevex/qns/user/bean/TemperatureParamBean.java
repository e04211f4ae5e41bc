/*
 * Carries one temperature setting for a device: its config id, its device id, and its lower,
 * target and upper values as strings, with each string getter returning "" for null. It uses the
 * same names as TemperatureBean for the config id and the three values, but has no day range.
 */
package com.garvevex.qns.user.bean;

public class TemperatureParamBean {

    private int deviceDailyConfigId;
    private int deviceId;
    private String downValue;
    private String targetValue;
    private String upValue;

    public int getDeviceDailyConfigId() {
        return deviceDailyConfigId;
    }

    public void setDeviceDailyConfigId(int deviceDailyConfigId) {
        this.deviceDailyConfigId = deviceDailyConfigId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDownValue() {
        return downValue == null ? "" : downValue;
    }

    public void setDownValue(String downValue) {
        this.downValue = downValue;
    }

    public String getTargetValue() {
        return targetValue == null ? "" : targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getUpValue() {
        return upValue == null ? "" : upValue;
    }

    public void setUpValue(String upValue) {
        this.upValue = upValue;
    }
}
