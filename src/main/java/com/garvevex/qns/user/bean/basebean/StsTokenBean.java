/*
 * Holds a temporary credential set as four strings: an access key id, its secret, an expiration
 * and a security token. Each has a getter and setter, with no checks on any value.
 */
package com.garvevex.qns.user.bean.basebean;

public class StsTokenBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * The expiration is kept as received text; nothing here parses it or compares it with the
     * clock.
     */
    private String Expiration;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    /**
     * The printed form includes every field value, the secret too.
     */
    @Override
    public String toString() {
        return "StsTokenBean{" +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                '}';
    }
}
