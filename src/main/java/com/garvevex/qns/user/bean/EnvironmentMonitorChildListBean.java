/*
 * Serializable holder for one device reading: device code, value type, unit, numeric value and an
 * alarm flag. String getters turn a null field into an empty string, so callers can display them
 * without null checks. The float value and the flag keep their defaults of 0 and false until set.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

/**
 * 环境监控子项bean
 */

public class EnvironmentMonitorChildListBean implements Serializable {
    private String deviceCode;

    public String getDeviceCode() {
        return deviceCode == null ? "" : deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getValueType() {
        return valueType == null ? "" : valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getDeviceValue() {
        return deviceValue;
    }

    public void setDeviceValue(float deviceValue) {
        this.deviceValue = deviceValue;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private String valueType ;
    private String unit ;
    private float deviceValue ;

    /**
     * True means the reading is in alarm. The no-argument constructor leaves it false.
     */
    private boolean isCheck ;//是否报警 true：报警



    public EnvironmentMonitorChildListBean() {

    }

    /**
     * Stores the strings exactly as passed, nulls included. The getters, not this constructor,
     * replace null with an empty string.
     */
    public EnvironmentMonitorChildListBean(String deviceCode, String valueType, String unit, float deviceValue,boolean isCheck) {
        super();
        this.deviceCode = deviceCode;
        this.valueType = valueType;
        this.unit = unit;
        this.deviceValue = deviceValue;
        this.isCheck = isCheck;
    }
}
