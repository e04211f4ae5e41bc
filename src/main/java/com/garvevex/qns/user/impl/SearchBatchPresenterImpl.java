/*
 * Presenter that requests one page of batches, always restricted to status codes 2, 3 and 5,
 * sending page number, page size and that list as a JSON body through apiService.getBranch. The
 * Callback overrides nothing, so the response goes only through Callback's default handling.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.SearchBatchPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SearchBatchPresenterImpl extends BasePresenter<SearchBatchPresenter.View> implements SearchBatchPresenter.Presenter {
    private ApiService apiService;

    @Inject
    public SearchBatchPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getBatchList(int pageNumber, int pageSize) {
        requsetParamBean = new RequsetParamBean();
        // The status filter is fixed here; callers choose only the paging values.
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(3);
        list.add(5);
        // The key is "pageNumber", not the "pageNum" used by the batch output request.
        requsetParamBean.setRequestParam("pageNumber", pageNumber);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        requsetParamBean.setRequestParam("statusList", list);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());

        invoke(apiService.getBranch(body), new Callback<BaseResponseBean<BatchListBean>>() {
        });
    }
}
