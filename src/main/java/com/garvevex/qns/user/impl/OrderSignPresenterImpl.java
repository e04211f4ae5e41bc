/*
 * Presenter for an order-signing screen: it fetches a plant, fetches the coops listed under a
 * plant id, and submits sign entries for an order. Each request hands an ApiService call and a
 * Callback to the inherited invoke. On success the two fetches pass the whole response bean to the
 * view, while the submit only tells the view it succeeded. The submit builds its JSON body in the
 * inherited requsetParamBean field, which it replaces on every call.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.GetCoopByPlantIdBean;
import com.garvevex.qns.user.bean.OrderSignBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.OrderSignPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderSignPresenterImpl extends BasePresenter<OrderSignPresenter.View> implements OrderSignPresenter.Presenter {

    /**
     * Set once by the injected constructor; every request in this presenter goes through it.
     */
    private ApiService apiService;

    @Inject
    public OrderSignPresenterImpl(ApiService apiService){
        this.apiService = apiService;
    }

    @Override
    public void getPlant(int plantId) {
        invoke(apiService.getPlant(plantId), new Callback<BaseResponseBean<PlantBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<PlantBean> bean) {
                mView.getPlantSuccess(bean);
            }
        });
    }

    @Override
    public void getCoopList(int plantId) {
        invoke(apiService.listCoopByPlantId(plantId), new Callback<BaseResponseBean<List<GetCoopByPlantIdBean>>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<GetCoopByPlantIdBean>> bean) {
                mView.getCoopListSuccess(bean);
            }
        });
    }

    @Override
    public void submitSign(int id, List<OrderSignBean.OrderSignItemBean> list) {
        // A new bean per call, so keys set by an earlier submit are not carried into this body.
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("id",id);
        requsetParamBean.setRequestParam("salesOrderSigns",list);
        // The body holds just the keys "id" and "salesOrderSigns", turned into a request body by
        // the shared JSON helper.
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());

        invoke(apiService.signSalesOrderApp(body), new Callback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mView.submitSignSuccess();
            }
        });
    }
}
