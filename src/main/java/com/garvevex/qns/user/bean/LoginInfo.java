/*
 * Holds the login token; a missing token reads as an empty string.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private String token;

    public String getToken() {
        return token == null ? "" : token;
    }
}
