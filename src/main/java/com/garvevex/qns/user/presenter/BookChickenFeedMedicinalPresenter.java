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
    interface Presenter {
        /**
         * refresh is sent with the page number. status and schedulingType filter the goods.
         */
        void getGoodsList(int parentId, int pageNum, int status, int schedulingType, String batchCode, boolean refresh);

        void getCustomerName(int clientId);

        /**
         * Weight and price are float, and the start date is an int. purchaseOrderDetailList holds
         * the order lines. pageSize and keyword are sent along with the order.
         */
        void submitOrder(int batchId, float schedulingWeight, int schedulingStartDate, float schedulingExpectedPrice,
                         int intelligentType, String intelligentRequirement, String linkName, int participationType,
                         String linkPhone, List<SalesOrderItemsBean> purchaseOrderDetailList, int pageSize, String keyword);

        void getBatchList(int batchStatus, int plantId);

        /**
         * Results arrive as a plain list of child beans rather than the BatchListBean wrapper used
         * by getBatchList.
         */
        void getBatchListChicken(int batchStatus, int plantId);
    }

    interface View extends BaseView<BaseResponseBean> {

        void getGoodsListSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bookChickenFeedmedicinalBeanBaseResponseBean);

        void getCustomerNameSuccess(BaseResponseBean<GetCustomerNameBean> customerNameBeanBaseResponseBean);

        void submitOrderSuccess();

        /**
         * Explicit failure callback for order submission, alongside the success one.
         */
        void submitOrderFailed();

        void getBatchListSuccess(BaseResponseBean<BatchListBean> batchListBeanBaseResponseBean);

        void getBatchListChickenSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> listBaseResponseBean);
    }

}
