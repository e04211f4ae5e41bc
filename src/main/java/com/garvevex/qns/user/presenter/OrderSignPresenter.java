/*
 * Declares the contract between an order-signing screen and its presenter: the presenter submits
 * sign items for an order and loads a plant and its coops by plant id, and the View gets each
 * result back.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.GetCoopByPlantIdBean;
import com.garvevex.qns.user.bean.OrderSignBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

public interface OrderSignPresenter {
    interface View extends BaseView<BaseResponseBean> {
        void submitSignSuccess();
        void getPlantSuccess(BaseResponseBean<PlantBean> listBaseResponseBean);
        void getCoopListSuccess(BaseResponseBean<List<GetCoopByPlantIdBean>> listBaseResponseBean);
    }

    interface Presenter {
        /**
         * orderSignItemList holds the signed items for the single order given by orderId.
         */
        void submitSign(int orderId, List<OrderSignBean.OrderSignItemBean> orderSignItemList);
        void getPlant(int plantId);
        void getCoopList(int plantId);
    }
}
