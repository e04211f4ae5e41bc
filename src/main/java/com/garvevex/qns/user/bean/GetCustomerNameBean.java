/*
 * Serializable wrapper for a single customer name. Its getter returns an empty string rather than
 * null when the name was never set or was set to null.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class GetCustomerNameBean implements Serializable{
    private String customerName ;

    public GetCustomerNameBean() {
        super();
    }

    public GetCustomerNameBean(String customerName) {
        super();
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
