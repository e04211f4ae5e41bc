/*
 * Presenter that asks for one page of batch output data filtered by a list of status values,
 * sending page number, page size and the list as a JSON body. The Callback passed to invoke
 * overrides no method, so the reply is left to Callback's own handling and no View method is
 * called here.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.OutOfBarBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.OutOfBarPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OutOfBarPresenterImpl extends BasePresenter<OutOfBarPresenter.View> implements OutOfBarPresenter.Presenter {
    private ApiService apiService;

    @Inject
    public OutOfBarPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void listBatchOutputData(int pageNum, int pageSize, List<Integer> statusList) {
        // Replaced on each call so the body holds only these three keys.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum",pageNum);
        requsetParamBean.setRequestParam("pageSize",pageSize);
        requsetParamBean.setRequestParam("statusList",statusList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());

        invoke(apiService.listBatchOutputData(body), new Callback<BaseResponseBean<OutOfBarBean>>() {
        });
    }
}
