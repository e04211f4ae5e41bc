/*
 * One home-page tile: module type, icon resource id, display name and a message count. The
 * constructor sets the first three, and msgCount starts at 0, changing only through setMsgCount.
 */
package com.garvevex.qns.user.bean;

public class HomeModuleBean {


    public HomeModuleBean(HomeModule moduleType, int iconId, String moduleName) {
        super();
        this.moduleType = moduleType;
        this.iconId = iconId;
        this.moduleName = moduleName;
    }


    private HomeModule moduleType;
    private int iconId ;
    private String moduleName;
    private int msgCount ;

    public HomeModule getModuleType() {
        return moduleType;
    }

    /**
     * Returns this so setters can be chained. setMsgCount returns void, so it must come last in
     * such a chain.
     */
    public HomeModuleBean setModuleType(HomeModule moduleType) {
        this.moduleType = moduleType;
        return this ;
    }

    public int getIconId() {
        return iconId;
    }

    public HomeModuleBean setIconId(int iconId) {
        this.iconId = iconId;
        return this ;
    }

    public String getModuleName() {
        return moduleName == null ? "" :moduleName;
    }

    public HomeModuleBean setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this ;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
