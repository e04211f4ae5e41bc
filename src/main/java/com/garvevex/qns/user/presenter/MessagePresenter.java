/*
 * Contract for paged user messages and for marking messages read by id.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.ArrayList;

/**
 * 消息
 */

public interface MessagePresenter {

    /**
     * readMessage takes a raw ArrayList, so the id element type is not checked.
     */
    interface Presenter {

        /*查询用户消息*/
        void listMessageByCriteria(int page, int rows, int toUserId);

        /*修改消息状态*/
        void readMessage(ArrayList ids);

    }

    /**
     * The mark-read reply arrives as a raw response.
     */
    interface View extends BaseView<BaseResponseBean<MessageBean>> {

        /*修改消息状态*/
        void readMessageSuccess(BaseResponseBean baseResponseBean);

    }

}
