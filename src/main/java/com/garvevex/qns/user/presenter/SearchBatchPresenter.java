/*
 * Declares a paged batch-list request whose BatchListBean result returns through the base View
 * callback.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

public interface SearchBatchPresenter {
    interface View extends BaseView<BaseResponseBean<BatchListBean>> {

    }

    interface Presenter {
        void getBatchList(int currentPage,int pageSize);
    }
}
