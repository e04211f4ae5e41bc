package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 首页
 */

public interface HomePresenter {

    /**
     * insertVersionApp sends resource url, version name, package, notes, version code as a long,
     * and a forced-update flag.
     */
    interface Presenter {

        /*查询用户消息*/
        void listMessageByCriteria(int page, int rows, int toUserId);

        /*获取APP版本新*/
        void insertVersionApp(String resourceUrl, String versionName, String appPackage, String notes, long versionCode, boolean forceUpdate);
    }

    /**
     * insertVersionAppSuccess carries no data.
     */
    interface View extends BaseView<BaseResponseBean<BatchBean>> {

        /*查询用户消息*/
        void listMessageByCriteriaSuccess(BaseResponseBean<MessageBean> messageBeanBaseResponseBean);

        /*获取APP版本新*/
        void insertVersionAppSuccess();

    }

}
