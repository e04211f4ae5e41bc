/*
 * Contract for a paged list of the user's devices, delivered as a DeviceBean response.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.DeviceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 我的设备
 */

public interface MyDevicePresenter {

    /**
     * Paged with page and rows.
     */
    interface Presenter {

        /*我的设备*/
        void myDevice(int page, int rows);

    }

    /**
     * BaseView takes the device response; no extra callbacks.
     */
    interface View extends BaseView<BaseResponseBean<DeviceBean>> {
    }

}
