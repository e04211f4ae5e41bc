/*
 * Contract between the alarm screen and its presenter: load alarms for a place, list the
 * environment-control device places, and handle or ignore an alarm. Each presenter call returns
 * void, so results come back through the View callbacks.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.AlarmBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 预警通知
 */

public interface AlarmPresenter {

    /**
     * The place list from getEnvMonPlace can supply the plantId for alarmList.
     */
    interface Presenter {
        /**
         * plantId selects the place whose alarms to load.
         */
        void alarmList(int plantId);

        /*获取环控设备地址列表*/
        void getEnvMonPlace();

       /*处理/忽略报警*/
        void handleEnvControllerAlarmRecord(int batchId, String deviceCode, String sensorType, String handleDesc, int handleType);

    }

    /**
     * BaseView's type argument is the alarm-list response; the two extra callbacks carry the place
     * list and the handling result.
     */
    interface View extends BaseView<BaseResponseBean<AlarmBean>> {
        void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> listBaseResponseBean);

        /**
         * Receives a raw BaseResponseBean, so no typed payload is read from a handled alarm.
         */
        void handleEnvControllerAlarmRecordSuccess(BaseResponseBean envControllerAlarmResponseBean);
    }

}
