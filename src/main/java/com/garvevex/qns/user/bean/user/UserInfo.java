package com.garvevex.qns.user.bean.user;

import java.io.Serializable;

/**
 * Type argument of the login view only; no member is read.
 */
public class UserInfo implements Serializable {
}
