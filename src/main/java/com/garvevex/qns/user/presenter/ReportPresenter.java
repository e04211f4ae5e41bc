/*
 * Declares the contract for a breeding-record screen, which loads the record for a batch item on a
 * feeding date and submits edited record items back to the server.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.ReportBean;
import com.garvevex.qns.user.bean.SubmitBreedingBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

public interface ReportPresenter {
    interface View extends BaseView<BaseResponseBean<ReportBean>> {

        void submitBreedingRecordSuccess();

        /**
         * Fetch failure has its own callback here, apart from the base View.
         */
        void getRecordByCurrentBatchIdFailed();

    }

    interface Presenter {

        /**
         * batchId and feedingDate are strings here, while submitBreedingRecord takes batchId as an
         * int.
         */
        void getRecordByCurrentBatchId(String batchId, int batchItemId, String feedingDate);

        /**
         * Takes the same batch item and date as the fetch, plus the edited items.
         */
        void submitBreedingRecord(int batchId, int batchItemId, String feedingDate, List<SubmitBreedingBean> recordItemList);

    }
}
