/*
 * Serializable wrapper for a single unit string. getSproutOrderUnit returns an empty string
 * instead of null, so a default-constructed instance reads as empty.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class GetUnitBean implements Serializable{
    private String sproutOrderUnit ;//单位

    public GetUnitBean() {
        super();
    }

    public GetUnitBean(String sproutOrderUnit) {
        super();
        this.sproutOrderUnit = sproutOrderUnit;
    }

    public String getSproutOrderUnit() {
        return sproutOrderUnit ==null ? "" : sproutOrderUnit;
    }

    public void setSproutOrderUnit(String sproutOrderUnit) {
        this.sproutOrderUnit = sproutOrderUnit;
    }



}
