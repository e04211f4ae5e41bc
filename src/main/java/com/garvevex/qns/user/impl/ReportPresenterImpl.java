/*
 * Presenter for a breeding report. One method looks up the record for a batch and batch item,
 * optionally for a given feeding date, and the other submits the record items for that batch, item
 * and date. Both build their JSON body in the inherited requsetParamBean field, which each call
 * replaces. A failed lookup tells the view after the base Callback handling, and a successful
 * submit tells the view it is done.
 */
package com.garvevex.qns.user.impl;

import android.text.TextUtils;

import com.garvevex.qns.user.bean.ReportBean;
import com.garvevex.qns.user.bean.SubmitBreedingBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.ReportPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReportPresenterImpl extends BasePresenter<ReportPresenter.View> implements ReportPresenter.Presenter {
    private ApiService apiService;

    @Inject
    public ReportPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getRecordByCurrentBatchId(String batchId, int batchItemId, String feedingDate) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("batchId", batchId);
        requsetParamBean.setRequestParam("batchItemId", batchItemId);
        // TextUtils.isEmpty is true for both null and "", so in either case the "feedingDate" key
        // is left out of the body rather than sent blank.
        if (!TextUtils.isEmpty(feedingDate))
            requsetParamBean.setRequestParam("feedingDate", feedingDate);

        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.getRecordByCurrentBatchId(body), new Callback<BaseResponseBean<ReportBean>>() {

            @Override
            public void onFail(BaseResponseBean bean) {
                // Base failure handling runs first, then the view hears of it; a successful lookup
                // falls back to Callback's default handling.
                super.onFail(bean);
                mView.getRecordByCurrentBatchIdFailed();
            }
        });
    }

    @Override
    public void submitBreedingRecord(int batchId, int batchItemId, String feedingDate, List<SubmitBreedingBean> recordItemList) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("batchId", batchId);
        requsetParamBean.setRequestParam("batchItemId", batchItemId);
        requsetParamBean.setRequestParam("feedingDate", feedingDate);
        requsetParamBean.setRequestParam("recordItemList", recordItemList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());

        invoke(apiService.submitBreedingRecord(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.submitBreedingRecordSuccess();
            }
        });
    }
}
