/*
 * Sends alarm requests for a view: it lists alarm records, optionally for one plant, fetches the
 * user's plants, and records how an environment controller alarm was handled. Each request with
 * parameters follows one pattern. It assigns a new parameter bean to the inherited
 * requsetParamBean field, fills in keys, converts the map into a JSON request body, and passes the
 * service call with a callback to the inherited invoke method. The callbacks that override
 * onSuccess forward the response bean unchanged to the inherited mView.
 */
package com.garvevex.qns.user.impl;

import android.text.TextUtils;

import com.garvevex.qns.user.bean.AlarmBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.AlarmPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 描述：报警记录实现类
 */

public class AlarmPresenterImpl extends BasePresenter<AlarmPresenter.View>
        implements AlarmPresenter.Presenter {

    /**
     * Supplied through the injected constructor; every request in this class is built from one of
     * its calls.
     */
    private ApiService apiService;

    @Inject
    public AlarmPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void alarmList(int plantId) {
        // Replacing the inherited bean on each call drops keys left by an earlier request:
        // alarmList(5) followed by alarmList(-100) sends plantId 5 the first time and no plantId
        // key the second.
        requsetParamBean = new RequsetParamBean();
        // -100 means no plant filter
        if (plantId != -100) {
            requsetParamBean.setRequestParam("plantId", plantId);
        }
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.alarmList(body),
                new Callback<BaseResponseBean<AlarmBean>>() {
                });
    }

    @Override
    public void getEnvMonPlace() {
        // No body is built here because the plant list call takes no arguments.
        invoke(apiService.listPersonalPlants(), new Callback<BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> bean) {
                mView.getEnvMonPlaceSuccess(bean);
            }
        });
    }

    @Override
    public void handleEnvControllerAlarmRecord(int batchId, String deviceCode, String sensorType, String handleDesc, int handleType) {
        // batchId, deviceCode, sensorType and handleType are put into the body on every call; only
        // handleDesc is conditional.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("batchId",batchId);
        requsetParamBean.setRequestParam("deviceCode",deviceCode);
        requsetParamBean.setRequestParam("sensorType",sensorType);
        requsetParamBean.setRequestParam("handleType",handleType);
        // TextUtils.isEmpty is true for both null and "", so in either case the handleDesc key is
        // left out of the body.
        if(!TextUtils.isEmpty(handleDesc)) {
            requsetParamBean.setRequestParam("handleDesc",handleDesc);
        }
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.handleEnvControllerAlarmRecord(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.handleEnvControllerAlarmRecordSuccess(bean);
            }
        });
    }
}
