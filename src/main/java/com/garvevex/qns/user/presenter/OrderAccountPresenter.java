/*
 * Contract for a paged order-settlement query filtered by a list of statuses.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.OrderAccountBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 订单结算
 */

public interface OrderAccountPresenter {

    /**
     * status is a list, so several statuses can be sent in one query.
     */
    interface Presenter {

        /*查询订单结算*/
        void getOrderAccount(int page, int rows, List<Integer> status);

    }

    /**
     * Results arrive as an OrderAccountBean response.
     */
    interface View extends BaseView<BaseResponseBean<OrderAccountBean>> {
    }

}
