package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 批次
 */

public interface BatchPresenter {

    /**
     * Two batch queries exist. listBatchByCriteria adds a batch status to the status filter, while
     * listBatchByCurrentUser takes none. historyBatchDetail takes a String id where the others
     * take int.
     */
    interface Presenter {

        /*新建批次完成养殖阶段*/
        void createBatch(int plantId, int customerId, String startFeedingDate, int needQuantity);

        /*新建批次时获取可用养殖场*/
        void listFreePlantByCustomerId();

        /*批次撤销*/
        void cancelBatch(int id);

        /*查询批次*/
        void listBatchByCriteria(int page, int rows, List<Integer> status, int batchStatus);

        /*查询批次*/
        void listBatchByCurrentUser(int page, int rows, List<Integer> status);

        /*取消订单*/
        void cancelOrder(List<Integer> idList);

        /*历史批次详情*/
        void historyBatchDetail(String batchId);

        /*批次详情单位*/
        void getUnit(int tenantId);
    }

    /**
     * cancelBatchSuccess, createBatchSuccess and cancelOrderSuccess carry no data and report only
     * completion.
     */
    interface View extends BaseView<BaseResponseBean<BatchBean>> {

        /*查询批次*/
        void listBatchByCurrentUserSuccess(BaseResponseBean<List<BreedingBatchListBean>> listBaseResponseBean);

        /*批次撤销*/
        void cancelBatchSuccess();

        /*新建批次时获取可用养殖场*/
        void listFreePlantByCustomerIdSuccess(BaseResponseBean<List<PlantBean>> listBaseResponseBean);

        /*新建批次完成养殖阶段*/
        void createBatchSuccess();

        /*取消订单*/
        void cancelOrderSuccess();

        /*历史批次详情*/
        void historyBatchDetailSuccess(BaseResponseBean<HistoryBatchDetailBean> historyBatchDetailBeanBaseResponseBean);

        /**
         * Result of getUnit for one tenant id.
         */
        void getUnitSuccess(BaseResponseBean<GetUnitBean> getUnitBeanBaseResponseBean);
    }

}
