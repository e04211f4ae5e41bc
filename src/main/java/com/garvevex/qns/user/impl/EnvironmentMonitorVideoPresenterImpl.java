/*
 * Drives the video-monitor screen: breedingMonitor requests one page of the monitor video list for
 * a plant, and getEnvMonPlace lists the user's plants for choosing one. Both pass an ApiService
 * call to the inherited invoke with a Callback that forwards the full response bean to mView.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.EnvironmentMonitorVideoPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class EnvironmentMonitorVideoPresenterImpl extends BasePresenter<EnvironmentMonitorVideoPresenter.View> implements EnvironmentMonitorVideoPresenter.Presenter {

    private ApiService apiService;

    /**
     * The constructor is package-private, so it can be reached only from this package, where its
     * factory also lives.
     */
    @Inject
    EnvironmentMonitorVideoPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 设备视频环控数据
     *
     * @param plantId  场区ID
     * @param pageNum  当前页
     * @param pageSize 页面大小
     */
    @Override
    public void breedingMonitor(int plantId, int pageNum, int pageSize) {
        requsetParamBean = new RequsetParamBean();
        // A plantId of 0 leaves out the plant filter, while the paging keys are always sent. For
        // example, (0, 1, 20) sends pageNum 1 and pageSize 20 with no plantId.
        if (plantId != 0)
            requsetParamBean.setRequestParam("plantId", plantId);
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        // deviceType and webOrApp are fixed on every call, so callers cannot change them.
        requsetParamBean.setRequestParam("deviceType", 2);
        requsetParamBean.setRequestParam("webOrApp", "app");//App/Web
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.monitorVideoList(requestBody), new Callback<BaseResponseBean<MonitorBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<MonitorBean> bean) {
                mView.breedingMonitorSuccess(bean);
            }
        });
    }

    /**
     * 获取环控选择地点数据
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
}
