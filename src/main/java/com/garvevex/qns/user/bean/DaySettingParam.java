package com.garvevex.qns.user.bean;

/**
 * One row of the qns/deviceDailyConfig request array: {id, value}.
 */
public class DaySettingParam {

    private int id;
    private int value;

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
