/*
 * Presenter for a device's day settings. It reads the daily grouping for a device code and saves a
 * list of day settings, each by passing an ApiService request and a Callback to the inherited
 * invoke. The view held in mView learns of a completed save through saveDaySetingSuccess.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.DaySettingParam;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.DayAgeSettingPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DayAgeSettingPresenterImpl extends BasePresenter<DayAgeSettingPresenter.View> implements DayAgeSettingPresenter.Presenter {
    private ApiService apiService;

    @Inject
    public DayAgeSettingPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getDailyGroupByDeviceCode(String deviceCode) {
        // The base Callback is used unchanged, so the result reaches the view's refreshView.
        invoke(apiService.getDailyGroupByDeviceCode(deviceCode), new Callback());
    }

    @Override
    public void saveDaySeting(List<DaySettingParam> daySettingParams) {
        // Json2RequestBodyUtil converts the whole list into the request body. There is no
        // emptiness check, so an empty list is still sent.
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(daySettingParams);
        invoke(apiService.saveDaySeting(requestBody), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.saveDaySetingSuccess(bean);
            }
        });
    }
}
