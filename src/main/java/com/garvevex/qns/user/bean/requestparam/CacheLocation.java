/*
 * Serializable wrapper around a list of location records, so they can be cached as one object.
 */
package com.garvevex.qns.user.bean.requestparam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CacheLocation implements Serializable {
    private List<InsertLocationBean> locationBeans;

    public List<InsertLocationBean> getLocationBeans() {
        // When the list is unset, a new empty list is returned but not stored, so anything added
        // to it is lost.
        if (locationBeans == null)
            return new ArrayList<>();
        else
            return locationBeans;
    }

    public void setLocationBeans(List<InsertLocationBean> locationBeans) {
        this.locationBeans = locationBeans;
    }
}
