/*
 * Backs ordering feed and medicine for a batch: it lists batches, looks up a customer name, pages
 * products, and submits a sales order. The batch queries send statusList [2, 3]. The goods query
 * chooses one of two product endpoints by its isReport flag. Order submission reports both success
 * and failure to the view. Each request with parameters assigns a new bean to the inherited
 * requsetParamBean field, converts its map into a JSON body, and passes the service call with a
 * callback to the inherited invoke method.
 */
package com.garvevex.qns.user.impl;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.GetCustomerNameBean;
import com.garvevex.qns.user.bean.SalesOrderItemsBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.BookChickenFeedMedicinalPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BookChickenFeedMedicinalPresenterImpl extends BasePresenter<BookChickenFeedMedicinalPresenter.View>
        implements BookChickenFeedMedicinalPresenter.Presenter {

    private ApiService apiService;
    /**
     * A raw list, filled once in the constructor with 2 and 3. getBatchListChicken sends this same
     * instance on every call, so any change to it affects every later chicken batch query.
     */
    private List statusList;

    @Inject
    public BookChickenFeedMedicinalPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
        statusList = new ArrayList();
        statusList.add(2);statusList.add(3);
    }

    @Override
    public void getBatchListChicken(int pageNumber, int pageSize) {
        requsetParamBean = new RequsetParamBean();
        // The page number is sent under the key pageNumber here, while getGoodsList sends it as
        // pageNum.
        requsetParamBean.setRequestParam("pageNumber",pageNumber);
        requsetParamBean.setRequestParam("pageSize",pageSize);
        requsetParamBean.setRequestParam("statusList",statusList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.getBranchChicken(body), new Callback<BaseResponseBean<List<BatchListBean.BatchListChildBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> bean) {
                mView.getBatchListChickenSuccess(bean);
            }
        });
    }

    @Override
    public void getBatchList(int pageNumber ,int pageSize) {
        requsetParamBean = new RequsetParamBean();
        // This builds its own local [2, 3] list, which shadows the field. The same statuses are
        // sent without touching the shared list.
        List statusList = new ArrayList();
        statusList.add(2);statusList.add(3);
        requsetParamBean.setRequestParam("pageNumber",pageNumber);
        requsetParamBean.setRequestParam("pageSize",pageSize);
        requsetParamBean.setRequestParam("statusList",statusList);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.getBranch(body), new Callback<BaseResponseBean<BatchListBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<BatchListBean> bean) {
                mView.getBatchListSuccess(bean);
            }
        });
    }

    @Override
    public void getCustomerName(int customerId) {
        // customerId is a single int passed as the call argument.
        invoke(apiService.getShowCustomerName(customerId), new Callback<BaseResponseBean<GetCustomerNameBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<GetCustomerNameBean> bean) {
                mView.getCustomerNameSuccess(bean);
            }
        });
    }

    @Override
    public void getGoodsList(int catagory,int batchId, int currentPage,int pageSize,String title, boolean isReport) {
        // category, pageNum, pageSize and productName are common to both branches; the branch
        // below only adds keys and picks the endpoint.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("category",catagory);
        requsetParamBean.setRequestParam("pageNum",currentPage);
        requsetParamBean.setRequestParam("pageSize",pageSize);
        requsetParamBean.setRequestParam("productName",title);
        // When isReport is true, only the common keys go to getListProductByCriteriaForApp.
        // Otherwise batchId and the stored tenantId are added, and the request goes to
        // listProductByCriteria. Both paths deliver through getGoodsListSuccess, so the view
        // cannot tell which endpoint answered.
        if (isReport) {
            RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
            invoke(apiService.getListProductByCriteriaForApp(body), new Callback<BaseResponseBean<BookChickenFeedmedicinalBean>>() {
                @Override
                public void onSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bean) {
                    mView.getGoodsListSuccess(bean);
                }
            });
        } else {
            requsetParamBean.setRequestParam("batchId",batchId);
            // tenantId is read from SPUtils' default store at request time, so the value saved
            // most recently before this call is the one sent.
            requsetParamBean.setRequestParam("tenantId",SPUtils.getInstance().getInt("tenantId"));
            RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
            invoke(apiService.listProductByCriteria(body), new Callback<BaseResponseBean<BookChickenFeedmedicinalBean>>() {
                @Override
                public void onSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bean) {
                    mView.getGoodsListSuccess(bean);
                }
            });
        }
    }

    @Override
    public void submitOrder(int batchId, float carriageFee, int customerId, float discountAmount, int id,
                            String needTime, String notes, int origin, String productType,
                            List<SalesOrderItemsBean> salesOrderItems,int plantId,String batchNumber) {
        // Each argument becomes one key of the same name, with no checks or defaults, so the body
        // holds exactly what the caller passed, including the float amounts and the
        // salesOrderItems list.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("batchId",batchId);
        requsetParamBean.setRequestParam("batchNumber",batchNumber);
        requsetParamBean.setRequestParam("carriageFee",carriageFee);
        requsetParamBean.setRequestParam("customerId",customerId);
        requsetParamBean.setRequestParam("discountAmount",discountAmount);
        requsetParamBean.setRequestParam("id",id);
        requsetParamBean.setRequestParam("needTime",needTime);
        requsetParamBean.setRequestParam("notes",notes);
        requsetParamBean.setRequestParam("origin",origin);
        requsetParamBean.setRequestParam("productType",productType);
        requsetParamBean.setRequestParam("salesOrderItems",salesOrderItems);
        requsetParamBean.setRequestParam("plantId",plantId);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());
        invoke(apiService.maintainSalesOrderApp(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.submitOrderSuccess();
            }

            // super.onFail runs before submitOrderFailed. The base failure handling in Callback is
            // kept, and the view hears of the failure after it.
            @Override
            public void onFail(BaseResponseBean bean) {
                super.onFail(bean);
                mView.submitOrderFailed();
            }
        });
    }
}
