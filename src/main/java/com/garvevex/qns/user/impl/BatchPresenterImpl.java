/*
 * Drives the breeding batch screens: paged batch queries, free plant listing, batch creation and
 * cancellation, history batch details, the tenant unit setting, and closing sales orders. Requests
 * with several fields build a JSON body from a new bean assigned to the inherited requsetParamBean
 * field. Single-id requests pass the id straight to the service call. Every request goes with a
 * callback to the inherited invoke method. Callbacks that handle success either forward the
 * response bean to mView or, for createBatch, cancelBatch and cancelOrder, only signal success
 * without passing any data.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.BatchPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BatchPresenterImpl extends BasePresenter<BatchPresenter.View>
        implements BatchPresenter.Presenter {

    /**
     * Injected through the constructor and used for every request in this class.
     */
    private ApiService apiService;

    @Inject
    BatchPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    //按条件查询批次
    @Override
    public void listBatchByCriteria(int pageNum, int pageSize, List<Integer> statusList, int batchStatus) {
        // For example, listBatchByCriteria(1, 20, [1, 2], 0) sends pageNum 1, pageSize 20 and
        // statusList [1, 2] with no batchStatus key. With batchStatus 3, the pair batchStatus 3 is
        // added as well.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum", pageNum);
        requsetParamBean.setRequestParam("pageSize", pageSize);
        requsetParamBean.setRequestParam("statusList", statusList);
        // The batchStatus key is added only for a positive value. With 0 or a negative value only
        // statusList narrows the result.
        if (batchStatus > 0) {
            requsetParamBean.setRequestParam("batchStatus", batchStatus);
        }
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listBatchByCriteria(body), new Callback<BaseResponseBean<BatchBean>>() {
        });
    }

    //获取当前客户的空闲养殖场
    @Override
    public void listFreePlantByCustomerId() {
        // No parameters are sent, and the plant list reaches the view exactly as received.
        invoke(apiService.listFreePlantByCustomerId(),
                new Callback<BaseResponseBean<List<PlantBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseBean<List<PlantBean>> bean) {
                        mView.listFreePlantByCustomerIdSuccess(bean);
                    }
                });
    }

    //养殖者创建批次
    @Override
    public void createBatch(int plantId, int customerId, String startFeedingDate, int needQuantity) {
        // startFeedingDate goes into the body as the caller's string, unchanged and unchecked.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("plantId", plantId);
        requsetParamBean.setRequestParam("customerId", customerId);
        requsetParamBean.setRequestParam("startFeedingDate", startFeedingDate);
        requsetParamBean.setRequestParam("needQuantity", needQuantity);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.createBatch(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                // The view learns only that creation succeeded; the response bean is not passed
                // on.
                mView.createBatchSuccess();
            }
        });
    }

    //取消批次
    @Override
    public void cancelBatch(int batchId) {
        // The batch id goes directly into the service call as its argument, not into a JSON body.
        invoke(apiService.cancelBatch(batchId), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.cancelBatchSuccess();
            }
        });
    }

    //查询历史批次详情
    @Override
    public void historyBatchDetail(String batchId) {
        // batchId is a string id passed as the call argument, and the result reaches the view
        // unchanged.
        invoke(apiService.historyBatchDetail(batchId), new Callback<BaseResponseBean<HistoryBatchDetailBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<HistoryBatchDetailBean> bean) {
                mView.historyBatchDetailSuccess(bean);
            }
        });
    }

    //当前用户批次
    @Override
    public void listBatchByCurrentUser(int pageNumber, int pageSize, List<Integer> statusList) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("pageNum",1);
        requsetParamBean.setRequestParam("pageSize",100);
        requsetParamBean.setRequestParam("statusList",statusList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.listBatchByCurrentUser(body), new Callback<BaseResponseBean<List<BreedingBatchListBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<BreedingBatchListBean>> bean) {
                mView.listBatchByCurrentUserSuccess(bean);
            }
        });
    }

    //获取单位
    @Override
    public void getUnit(int id) {
        // The id selects a tenant configuration, and the result is delivered to the view as the
        // unit bean.
        invoke(apiService.getTenantConfigById(id), new Callback<BaseResponseBean<GetUnitBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<GetUnitBean> bean) {
                mView.getUnitSuccess(bean);
            }
        });
    }

    @Override
    public void cancelOrder(List<Integer> idList) {
        // All ids go under idList in one request, so the orders are closed through a single
        // batchCloseSalesOrders call. An empty list is sent as it is.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("idList", idList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.batchCloseSalesOrders(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.cancelOrderSuccess();
            }
        });
    }
}
