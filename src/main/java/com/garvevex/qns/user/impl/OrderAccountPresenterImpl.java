/*
 * Requests one page of batch settlements filtered by a list of statuses through the injected
 * ApiService. The paging values and the status list go into the parameter bean inherited from
 * BasePresenter, which is converted to an OkHttp RequestBody and passed with a typed Callback to
 * the inherited invoke.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.OrderAccountBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.OrderAccountPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 结算账单
 */

public class OrderAccountPresenterImpl extends BasePresenter<OrderAccountPresenter.View> implements OrderAccountPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public OrderAccountPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getOrderAccount(int pageNum, int pageSize, List<Integer> status) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        // No filtering happens here: whatever list the caller gives, empty or not, is handed to
        // setRequestParam under statusList.
        requsetParamBean.setRequestParam("statusList", status);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        // The empty anonymous subclass records BaseResponseBean<OrderAccountBean> as Callback's
        // type argument in its class signature.
        invoke(apiService.listBatchSettlement(requestBody), new Callback<BaseResponseBean<OrderAccountBean>>() {
        });
    }
}
