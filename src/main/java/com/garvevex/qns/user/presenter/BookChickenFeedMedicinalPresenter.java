/*
 * Contract for ordering chickens, feed and medicine: list goods, look up the customer name, list
 * batches, and submit an order. Results arrive through the View, and submission reports both
 * success and failure.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.GetCustomerNameBean;
import com.garvevex.qns.user.bean.SalesOrderItemsBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 订鸡／饲料／药品 —— presenter
 */

public interface BookChickenFeedMedicinalPresenter {
    /**
     * Calls are void; each result returns through the matching View callback.
     */
    interface Presenter {
        /**
         * category and productName filter the goods. isReport asks for the report's product list.
         */
        void getGoodsList(int category, int batchId, int currentPage, int pageSize, String title, boolean isReport);

        /**
         * Its answer arrives in getCustomerNameSuccess as a GetCustomerNameBean.
         */
        void getCustomerName(int customerId);

        /**
         * Carriage fee and discount are float. salesOrderItems holds the order lines. plantId and
         * batchNumber are sent along with the order.
         */
        void submitOrder(int batchId, float carriageFee, int customerId, float discountAmount,
                         int id, String needTime, String notes, int origin,
                         String productType, List<SalesOrderItemsBean> salesOrderItems, int plantId, String batchNumber);

        /**
         * Paged with pageNumber and pageSize; the result is the whole BatchListBean.
         */
        void getBatchList(int pageNumber, int pageSize);

        /**
         * The same paging arguments, but the result is a plain list of BatchListChildBean rather
         * than the wrapper.
         */
        void getBatchListChicken(int pageNumber, int pageSize);
    }

    /**
     * BaseView takes a raw BaseResponseBean here; every typed result has its own callback.
     */
    interface View extends BaseView<BaseResponseBean> {

        void getGoodsListSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bookChickenFeedmedicinalBeanBaseResponseBean);

        void getCustomerNameSuccess(BaseResponseBean<GetCustomerNameBean> customerNameBeanBaseResponseBean);

        void submitOrderSuccess();

        /**
         * Only submitOrder has a failure callback in this contract.
         */
        void submitOrderFailed();

        void getBatchListSuccess(BaseResponseBean<BatchListBean> batchListBeanBaseResponseBean);

        /**
         * Receives the chicken-batch list unwrapped as a List, unlike getBatchListSuccess.
         */
        void getBatchListChickenSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> listBaseResponseBean);
    }

}
