package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.OutOfBarBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

public interface OutOfBarPresenter {
    interface View extends BaseView<BaseResponseBean<OutOfBarBean>> {

    }

    interface Presenter {
        /**
         * Requests one page of output data for the given batch statuses. Results arrive through the
         * View's base callback as OutOfBarBean.
         */
        void listBatchOutputData(int pageNum,int pageSize,List<Integer>statusList);
    }
}
