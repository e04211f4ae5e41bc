/*
 * Contract for fetching one order's detail by id, delivered as an OrderDetailBean response.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 订单详情
 */

public interface OrderDetailPresenter {

    /**
     * The id picks the order.
     */
    interface Presenter {

        /*查询订单详情*/
        void getOrderDetail(int id);

    }

    /**
     * BaseView takes the detail response; no extra callbacks.
     */
    interface View extends BaseView<BaseResponseBean<OrderDetailBean>> {
    }

}
