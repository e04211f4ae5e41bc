/*
 * Declares the contract for a device settings screen that lists config params by device and type
 * and saves temperature or humidity params.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.TemperatureBean;
import com.garvevex.qns.user.bean.TemperatureParamBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

public interface SetTemperaturePresenter {

    interface View extends BaseView<BaseResponseBean<List<TemperatureBean>>> {

        void deviceConfigTemperatureParamSuccess(BaseResponseBean result);

        void deviceConfigHumidityParamSuccess(BaseResponseBean result);
    }

    interface Presenter {
        void listConfigParamByParams(int deviceId, int paramType);

        /**
         * Temperature and humidity saves take the same TemperatureParamBean list type, and each
         * reports through its own success callback with an untyped BaseResponseBean.
         */
        void deviceConfigTemperatureParam(List<TemperatureParamBean> paramLists);

        void deviceConfigHumidityParam(List<TemperatureParamBean> paramLists);
    }
}
