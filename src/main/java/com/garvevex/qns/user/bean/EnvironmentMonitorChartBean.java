/*
 * Holds one reading for an environment chart: a float device value, its unit and the time it was
 * created, all kept as received. The unit and time getters return empty strings for null, so
 * labels can be built without checks.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class EnvironmentMonitorChartBean implements Serializable {

    private float deviceValue;
    private String unit;
    private String createTime;

    public EnvironmentMonitorChartBean() {
    }

    public EnvironmentMonitorChartBean(float deviceValue, String unit, String createTime) {
        this.deviceValue = deviceValue;
        this.unit = unit;
        this.createTime = createTime;
    }

    /**
     * Stored as a float, so a reading such as 25.5 keeps its fraction.
     */
    public float getDeviceValue() {
        return deviceValue;
    }

    public void setDeviceValue(float deviceValue) {
        this.deviceValue = deviceValue;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
