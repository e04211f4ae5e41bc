package com.garvevex.qns.user.bean;

import java.io.Serializable;

/**
 * A plant in the place picker; id 0 is the "全部" entry the screens add.
 */
public class EnvironmentMonitorSelPlaceBean implements Serializable {

    private int id;//养殖场id
    private String plantName;
    private boolean isCheck;//是否选中，仅界面使用

    public EnvironmentMonitorSelPlaceBean() {
    }

    public EnvironmentMonitorSelPlaceBean(boolean isCheck, String plantName, int id) {
        this.isCheck = isCheck;
        this.plantName = plantName;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
