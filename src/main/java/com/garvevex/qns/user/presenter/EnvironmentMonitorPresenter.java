/*
 * Contract for the environment screen: list coop data for a coop, day and plant, and list the
 * device places. The place list can supply the plantId for getListCoop.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 养殖环境
 */

public interface EnvironmentMonitorPresenter {

    /**
     * Both calls return void; results arrive through the View below.
     */
    interface Presenter {

        /*查询批次鸡舍*/
        void getListCoop(int coopId, String day, int plantId);

        /*获取环控设备地址列表*/
        void getEnvMonPlace();
    }

    /**
     * The coop data and the place list each have their own typed callback.
     */
    interface View extends BaseView<BaseResponseBean> {

        /*获取鸡舍地址列表*/
        void getListCoopSuccess(BaseResponseBean<EnvironmentMonitorBean> environmentMonitorBeanBaseResponseBean);

        /*获取环控设备地址列表*/
        void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> listBaseResponseBean);
    }

}
