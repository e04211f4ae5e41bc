package com.garvevex.qns.user.bean;

import java.io.Serializable;

/**
 * One day-age group of a controller: days startDaily to endDaily, value is set by the user.
 */
public class DaySettingBean implements Serializable {

    private int id;
    private int startDaily;
    private int endDaily;
    private int value;

    public int getId() {
        return id;
    }

    public int getStartDaily() {
        return startDaily;
    }

    public int getEndDaily() {
        return endDaily;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
