/*
 * Sends order-list queries and batch order cancellation to the server through the injected
 * ApiService. Each method fills the request-parameter bean inherited from BasePresenter, turns its
 * map into an OkHttp RequestBody, and hands the call plus a Callback to the inherited invoke. Only
 * cancellation overrides onSuccess, and it uses that override to tell the view through
 * cancelOrderSuccess.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.LookOrderPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 订单列表、筛选
 */

public class LookOrderPresenterImpl extends BasePresenter<LookOrderPresenter.View> implements LookOrderPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public LookOrderPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * A zero status or batchId, or a productType of "0", means "no filter" and leaves that key
     * out of the request. pageNum and pageSize are always sent.
     */
    @Override
    public void getCustomerInfo(int batchId, int pageNum, int status, int pageSize, String productType) {
        // Replaces the shared inherited bean, so the body carries only the keys set in this call.
        // Example: status 3, batchId 0, productType "0", pageNum 1 and pageSize 10 send just
        // status, pageNum and pageSize.
        requsetParamBean = new RequsetParamBean();
        if (status != 0) {
            requsetParamBean.setRequestParam("status", status);
        }
        if (batchId != 0) {
            requsetParamBean.setRequestParam("batchId", batchId);
        }
        // A null productType is not equal to "0", so it is still sent as productType.
        if (!"0".equals(productType)) {
            requsetParamBean.setRequestParam("productType", productType);
        }
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        // A raw Callback with no overrides is passed, so the result handling is whatever Callback
        // and invoke do by default.
        invoke(apiService.listSalesOrderByCriteriaForApp(requestBody), new Callback());
    }

    @Override
    public void cancelOrder(List<Integer> ids) {
        requsetParamBean = new RequsetParamBean();
        // The id list is passed through unchecked, so an empty list still produces a request.
        requsetParamBean.setRequestParam("idList", ids);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.batchCloseSalesOrders(requestBody), new Callback<BaseResponseBean>() {
            // The response bean is not read; the view is only told that cancellation succeeded.
            @Override
            public void onSuccess(BaseResponseBean bean) {
                //取消订单成功
                mView.cancelOrderSuccess();
            }
        });
    }

}
