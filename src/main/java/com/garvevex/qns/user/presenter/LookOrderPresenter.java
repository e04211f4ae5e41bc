/*
 * Contract for viewing a batch's orders by status, page and product type, and for cancelling
 * orders by id.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 查看订单
 */

public interface LookOrderPresenter {

    /**
     * Results arrive as the LookOrderBean response given to BaseView.
     */
    interface Presenter {
        /*查看订单详情*/
        void getCustomerInfo(int batchId, int pageNum, int status, int pageSize, String productType);

        /*取消订单*/
        void cancelOrder(List<Integer> ids);

    }

    /**
     * A cancel only signals completion, with no payload.
     */
    interface View extends BaseView<BaseResponseBean<LookOrderBean>> {

        /*取消订单*/
        void cancelOrderSuccess();

    }

}
