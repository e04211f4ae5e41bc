/*
 * Requests one page of purchase orders, optionally filtered by status, through the injected
 * ApiService. The paging values and the optional status go into the parameter bean inherited from
 * BasePresenter, which becomes an OkHttp RequestBody passed with a typed Callback to the inherited
 * invoke.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.OrderBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.OrderPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 【订单】
 */

public class OrderPresenterImpl extends BasePresenter<OrderPresenter.View> implements OrderPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public OrderPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void listPurchaseOrder(int pageNum, int pageSize, int purchaseOrderStatus) {
        // Replaces the shared bean so only the keys set in this call reach the body.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        //purchaseOrderStatus 为 -100 时不传该参数
        if (purchaseOrderStatus != -100) {
            requsetParamBean.setRequestParam("purchaseOrderStatus", purchaseOrderStatus);
        }
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listPurchaseOrder(requestBody), new Callback<BaseResponseBean<OrderBean>>() {
        });
    }
}
