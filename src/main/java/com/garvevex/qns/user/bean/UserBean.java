/*
 * Holds the signed-in user's account fields from the server, with each string read as "" when
 * absent and the ids defaulting to 0.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private int id;//用户id，消息的toUserId
    private String loginName;
    private String phoneNumber;
    private String name;
    /**
     * Numeric tenant id; 0 when the reply omits it.
     */
    private int tenantId;
    private String userType;//只有 farmers 可以登录

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }
}
