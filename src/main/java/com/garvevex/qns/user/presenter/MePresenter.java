/*
 * Contract for the "me" page's personal-centre data, delivered as a MeDetailBean response.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 我的
 */

public interface MePresenter {

    /**
     * Takes no arguments; the result goes to the View.
     */
    interface Presenter {

        /*查询个人中心数据*/
        void farmerPersonalCenter();

    }

    interface View extends BaseView<BaseResponseBean<MeDetailBean>> {
    }

}
