/*
 * Loads a page of messages for a user and marks messages as read, both through the injected
 * ApiService and the invoke helper inherited from BasePresenter. The listing builds its JSON body
 * from the inherited parameter bean. Marking as read serializes the given id list directly and, on
 * success, passes the whole response bean to the view's readMessageSuccess.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.MessagePresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 【消息】
 */

public class MessagePresenterImpl extends BasePresenter<MessagePresenter.View> implements MessagePresenter.Presenter {

    private ApiService apiService;

    @Inject
    public MessagePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void listMessageByCriteria(int pageNum, int pageSize, int toUserId) {
        // Starts from a new bean so the body holds exactly the four keys set below, for example
        // pageNum 1, pageSize 10, toUserId 5 and msgSource 1.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        requsetParamBean.setRequestParam("toUserId", toUserId);
        // msgSource is always 1 here; callers cannot choose it.
        requsetParamBean.setRequestParam("msgSource", 1);
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listMessageByCriteria(requestBody), new Callback<BaseResponseBean<MessageBean>>() {
        });
    }

    @Override
    public void readMessage(ArrayList ids) {
        requsetParamBean = new RequsetParamBean();
        // The body is serialized straight from the raw id list, with no wrapping key added.
        RequestBody requestBody = Json2RequestBodyUtil.convertToRequestBody(ids);
        invoke(apiService.readMessage(requestBody), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                // Unlike the listing, this callback forwards the full response to the view itself.
                mView.readMessageSuccess(baseResponseBean);
            }
        });
    }
}
