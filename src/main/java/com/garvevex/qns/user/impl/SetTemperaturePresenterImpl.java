/*
 * Each method hands one ApiService call and a Callback to the inherited invoke. The two config
 * writers pass the list of TemperatureParamBean straight to the JSON helper, so the body is the
 * list itself rather than a keyed map. On success, each writer gives the whole response bean to
 * its matching View method. The read call uses a raw Callback with no overrides, so no View method
 * is called in this class for its reply.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.TemperatureParamBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.SetTemperaturePresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Presenter for reading and saving a device's temperature and humidity config parameters.
 */
public class SetTemperaturePresenterImpl extends BasePresenter<SetTemperaturePresenter.View> implements SetTemperaturePresenter.Presenter {
    private ApiService apiService;

    @Inject
    public SetTemperaturePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void listConfigParamByParams(int deviceId, int paramType) {
        // deviceId and paramType are passed as two separate arguments to the ApiService method; no
        // body is built.
        invoke(apiService.listConfigParamByParams(deviceId,paramType), new Callback());
    }

    @Override
    public void deviceConfigTemperatureParam(List<TemperatureParamBean> paramBeans) {
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(paramBeans);
        invoke(apiService.deviceConfigTemperatureParam(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.deviceConfigTemperatureParamSuccess(bean);
            }
        });
    }

    @Override
    public void deviceConfigHumidityParam(List<TemperatureParamBean> paramBeans) {
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(paramBeans);
        invoke(apiService.deviceConfigHumidityParam(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.deviceConfigHumidityParamSuccess(bean);
            }
        });
    }
}
