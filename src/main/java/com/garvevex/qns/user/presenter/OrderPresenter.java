/*
 * Contract for a paged purchase-order list filtered by one order status.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.OrderBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 订单
 */

public interface OrderPresenter {

    /**
     * Filters by a single int status rather than a list.
     */
    interface Presenter {

        /*查询订单记录*/
        void listPurchaseOrder(int page, int rows, int orderStatus);

    }

    /**
     * Results arrive as an OrderBean response.
     */
    interface View extends BaseView<BaseResponseBean<OrderBean>> {
    }

}
