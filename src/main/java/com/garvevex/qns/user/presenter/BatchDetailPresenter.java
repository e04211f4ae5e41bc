package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.BatchDetailBean;
import com.garvevex.qns.user.bean.BatchDetailTopCoopBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 批次详情
 */

public interface BatchDetailPresenter {

    interface Presenter {
        /**
         * batchId picks the batch, recordType the kind of data and batchItemId the coop.
         */
        void getBatchDetail(int batchId, int recordType, int batchItemId);

        /*查询批次鸡舍*/
        void getCoopList(int recordType, int batchId);
    }

    /**
     * BaseView gets a raw BaseResponseBean. Typed results go through the two methods below.
     */
    interface View extends BaseView<BaseResponseBean> {
        /*查询批次数据*/
        void getBatchDetailSuccess(BaseResponseBean<List<BatchDetailBean>> batchDetail);

        /*查询批次鸡舍*/
        void getCoopListSuccess(BaseResponseBean<List<BatchDetailTopCoopBean>> listBaseResponseBean);
    }

}
