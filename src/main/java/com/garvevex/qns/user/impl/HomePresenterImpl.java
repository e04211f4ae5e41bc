/*
 * Backs the home screen with two requests: insertVersionApp posts an app version record, and
 * listMessageByCriteria fetches one page of messages for a user. Each builds a fresh inherited
 * requsetParamBean, converts its parameters into a request body and passes the ApiService call to
 * invoke. The success callbacks report back through mView.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.HomePresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HomePresenterImpl extends BasePresenter<HomePresenter.View> implements HomePresenter.Presenter {
    private ApiService apiService;

    @Inject
    HomePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 更新最新APP
     *
     * @param resourceUrl 路径
     * @param versionName 版本号
     * @param appPackage  app包名
     * @param notes       更新说明
     * @param versionCode 版本号
     * @param forceUpdate 强制更新
     */
    @Override
    public void insertVersionApp(String resourceUrl, String versionName, String appPackage, String notes, long versionCode, boolean forceUpdate) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("resourceUrl", resourceUrl);
        requsetParamBean.setRequestParam("versionName", versionName);
        requsetParamBean.setRequestParam("appPackage", appPackage);
        requsetParamBean.setRequestParam("notes", notes);
        requsetParamBean.setRequestParam("versionCode", versionCode);
        // All six values are sent as given, with no null or empty checks, unlike the filters in
        // EnvironmentMonitorPresenterImpl.
        requsetParamBean.setRequestParam("forceUpdate", forceUpdate);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.insertVersionApp(requestBody), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                // The response bean is dropped, so the view learns only that the insert succeeded
                // and gets none of the returned data.
                mView.insertVersionAppSuccess();
            }
        });

    }

    /**
     * 获取消息
     *
     * @param pageNum  页数
     * @param pageSize 页面大小
     * @param toUserId 当前用户id
     */
    @Override
    public void listMessageByCriteria(int pageNum, int pageSize, int toUserId) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        requsetParamBean.setRequestParam("toUserId", toUserId);
        // msgSource is fixed on every call, so the caller controls only paging and the recipient.
        requsetParamBean.setRequestParam("msgSource", 1);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listMessageByCriteria(requestBody), new Callback<BaseResponseBean<MessageBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<MessageBean> bean) {
                // The whole response bean goes to the view, which reads the message page from it.
                mView.listMessageByCriteriaSuccess(bean);
            }
        });
    }
}
