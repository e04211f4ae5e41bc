/*
 * Fetches the detail of one sales order by id through the injected ApiService and the invoke
 * helper inherited from BasePresenter.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.OrderDetailPresenter;
import com.garvevex.qns.user.service.ApiService;

import javax.inject.Inject;

/**
 * 订单详情
 */

public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailPresenter.View> implements OrderDetailPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public OrderDetailPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getOrderDetail(int orderId) {
        // The order id is a direct argument to the ApiService call, so no request bean or JSON
        // body is built.
        invoke(apiService.getSalesOrderDetailForApp(orderId), new Callback<BaseResponseBean<OrderDetailBean>>() {
        });
    }
}
