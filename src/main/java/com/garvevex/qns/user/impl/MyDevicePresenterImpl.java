/*
 * Requests one page of device records from the server through the injected ApiService. The paging
 * values go into the parameter bean inherited from BasePresenter, are turned into an OkHttp
 * RequestBody, and the call is handed to the inherited invoke.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.DeviceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.MyDevicePresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 我的设备
 */

public class MyDevicePresenterImpl extends BasePresenter<MyDevicePresenter.View> implements MyDevicePresenter.Presenter {
    private ApiService apiService;

    @Inject
    public MyDevicePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void myDevice(int pageNum, int pageSize) {
        // Replaces the shared bean so only pageNum, pageSize and deviceType are sent.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        requsetParamBean.setRequestParam("deviceType", 1); // 固定值
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        // The empty subclass body keeps BaseResponseBean<DeviceBean> readable by reflection as
        // Callback's type argument.
        invoke(apiService.myDevice(requestBody), new Callback<BaseResponseBean<DeviceBean>>() {});
    }
}
