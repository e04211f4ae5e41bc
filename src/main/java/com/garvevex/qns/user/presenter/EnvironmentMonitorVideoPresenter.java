/*
 * Contract for video monitoring: fetch one plant's monitors page by page and list device places.
 * The place list can supply the plantId.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 视频监控
 */

public interface EnvironmentMonitorVideoPresenter {

    /**
     * breedingMonitor pages one plant's monitors with pageNum and pageSize.
     */
    interface Presenter {

        /*养殖监控*/
        void breedingMonitor(int plantId, int pageNum, int pageSize);

        /*获取环控设备地址列表*/
        void getEnvMonPlace();
    }

    /**
     * The monitor page arrives as a MonitorBean; the place list arrives as a list of
     * EnvironmentMonitorSelPlaceBean.
     */
    interface View extends BaseView<BaseResponseBean> {

        /*养殖监控*/
        void breedingMonitorSuccess(BaseResponseBean<MonitorBean> monitorBeanBaseResponseBean);

        /*获取环控设备地址列表*/
        void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> listBaseResponseBean);
    }

}
