/*
 * Contract for loading the personal-centre detail, delivered to the View as a MeDetailBean
 * response.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 我的详情
 */

public interface MeDetailPresenter {

    /**
     * Takes no arguments; the result goes to the View.
     */
    interface Presenter {

        /*查询个人中心数据*/
        void getPersonCenter();

    }

    interface View extends BaseView<BaseResponseBean<MeDetailBean>> {
    }

}
