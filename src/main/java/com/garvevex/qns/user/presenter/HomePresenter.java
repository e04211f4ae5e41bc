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
     * insertVersionApp sends version name, code, content, path, size as a long, and a
     * forced-update flag.
     */
    interface Presenter {

        /*查询用户消息*/
        void listMessageByCriteria(int page, int rows, int isRead);

        /*获取APP版本新*/
        void insertVersionApp(String versionName, String versionCode, String updateContent, String versionAppPath, long versionSize, boolean forcedUpdating);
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
