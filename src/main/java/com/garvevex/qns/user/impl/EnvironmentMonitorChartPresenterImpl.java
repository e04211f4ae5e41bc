/*
 * Loads environment-monitoring data for one coop, day and plant: getListCoop fetches the record
 * list, and getEnvMonChart fetches curve data for one value type. Both rebuild the inherited
 * requsetParamBean, convert its parameters into a request body, and hand the ApiService call to
 * invoke. Each Callback forwards the response to the matching method on mView.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChartBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.EnvironmentMonitorChartPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class EnvironmentMonitorChartPresenterImpl extends BasePresenter<EnvironmentMonitorChartPresenter.View> implements EnvironmentMonitorChartPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public EnvironmentMonitorChartPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getListCoop(int coopId, String day, int plantId) {
        // A fresh parameter bean on each call keeps keys from an earlier request out of this one.
        // Unlike EnvironmentMonitorPresenterImpl, every key is set even when coopId or plantId is
        // 0 or day is empty.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("coopId", coopId);
        requsetParamBean.setRequestParam("day", day);
        requsetParamBean.setRequestParam("plantId", plantId);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listEnvironmentalDataByCriteria(requestBody), new Callback<BaseResponseBean<EnvironmentMonitorBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<EnvironmentMonitorBean> bean) {
                // super.onSuccess runs first so that the base Callback's own success handling
                // still happens before the view is notified.
                super.onSuccess(bean);
                mView.getListCoopSuccess(bean);
            }
        });

    }

    @Override
    public void getEnvMonChart(int coopId, String day, String valueType, int plantId) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("coopId", coopId);
        requsetParamBean.setRequestParam("day", day);
        // These are the same keys as getListCoop plus valueType, which selects the curve requested
        // from getEnvControlDataCurve.
        requsetParamBean.setRequestParam("valueType", valueType);
        requsetParamBean.setRequestParam("plantId", plantId);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.getEnvControlDataCurve(requestBody), new Callback<BaseResponseBean<List<EnvironmentMonitorChartBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<EnvironmentMonitorChartBean>> bean) {
                // This follows the same order as getListCoop: base handling first, then the view
                // receives the list of chart points inside the response bean.
                super.onSuccess(bean);
                mView.getEnvMonChartSuccess(bean);
            }
        });
    }
}
