/*
 * Loads batch detail data for a view in two requests: the list of batch items for a batch and
 * record type, and the detail records for one batch item. Each request assigns a new parameter
 * bean to the inherited requsetParamBean field, converts it to a JSON body, and passes the service
 * call and a callback to invoke. A successful response is forwarded unchanged to the matching view
 * method.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.BatchDetailBean;
import com.garvevex.qns.user.bean.BatchDetailTopCoopBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.BatchDetailPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BatchDetailPresenterImpl extends BasePresenter<BatchDetailPresenter.View>
        implements BatchDetailPresenter.Presenter{

    private ApiService apiService;

    @Inject
    BatchDetailPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getCoopList(int recordType, int batchId) {
        // A new bean per call stops getCoopList from carrying over the batchItemId key set by an
        // earlier getBatchDetail.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("recordType",recordType);
        requsetParamBean.setRequestParam("batchId",batchId);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listBatchItemByCriteria(body), new Callback<BaseResponseBean<List<BatchDetailTopCoopBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<BatchDetailTopCoopBean>> bean) {
                mView.getCoopListSuccess(bean);
            }
        });
    }

    //获得batch detail数据实现类
    @Override
    public void getBatchDetail(int batchId, int recordType, int batchItemId) {
        // The argument order differs from getCoopList: here batchId comes first and recordType
        // second. Callers that swap the two ints would send each value under the other key.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("batchId",batchId);
        requsetParamBean.setRequestParam("recordType",recordType);
        requsetParamBean.setRequestParam("batchItemId",batchItemId);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.getBatchDetail(body), new Callback<BaseResponseBean<List<BatchDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<BatchDetailBean>> bean) {
                mView.getBatchDetailSuccess(bean);
            }
        });
    }


}
