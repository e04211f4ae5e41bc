/*
 * Feeds the environment-monitor screen: getEnvMonPlace lists the user's plants for place
 * selection, and getListCoop fetches environmental records filtered by optional coop, day and
 * plant. Each request goes through the inherited invoke with a Callback whose onSuccess passes the
 * whole response bean to the view. Unlike the chart presenter, these callbacks do not call
 * super.onSuccess.
 */
package com.garvevex.qns.user.impl;

import android.text.TextUtils;

import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.EnvironmentMonitorPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class EnvironmentMonitorPresenterImpl extends BasePresenter<EnvironmentMonitorPresenter.View> implements EnvironmentMonitorPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public EnvironmentMonitorPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 获取环控照片选择地点数据
     */
    @Override
    public void getEnvMonPlace() {
        invoke(apiService.listPersonalPlants(), new Callback<BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> bean) {
                mView.getEnvMonPlaceSuccess(bean);
            }
        });
    }

    /**
     * 获取环控照片数据
     *
     * @param coopId  还窖ID
     * @param day     日龄
     * @param plantId 场区ID
     */
    @Override
    public void getListCoop(int coopId, String day, int plantId) {
        // A new bean is made on each call so that a filter set by an earlier call cannot leak into
        // this request.
        requsetParamBean = new RequsetParamBean();
        // Zero, or an empty or null day, means no filter, and that key is left out of the request.
        // For example, getListCoop(0, null, 0) sends no coopId, day or plantId key.
        if (coopId != 0)
            requsetParamBean.setRequestParam("coopId", coopId);
        if (!TextUtils.isEmpty(day))
            requsetParamBean.setRequestParam("day", day);
        if (plantId != 0)
            requsetParamBean.setRequestParam("plantId", plantId);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listEnvironmentalDataByCriteria(requestBody), new Callback<BaseResponseBean<EnvironmentMonitorBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<EnvironmentMonitorBean> bean) {
                mView.getListCoopSuccess(bean);
            }
        });

    }
}
