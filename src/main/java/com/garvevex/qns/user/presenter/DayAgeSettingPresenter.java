/*
 * Contract for day-age settings: fetch the settings grouped for one device code, then save edited
 * DaySettingParam entries.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.DaySettingBean;
import com.garvevex.qns.user.bean.DaySettingParam;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 日龄设置
 */

public interface DayAgeSettingPresenter {

    interface Presenter {
        /**
         * Results arrive as the List<DaySettingBean> given to BaseView.
         */
        void getDailyGroupByDeviceCode(String deviceCode);

        /**
         * Saves the whole list in one call.
         */
        void saveDaySeting(List<DaySettingParam> daySettingParamList);
    }

    /**
     * Read results use BaseView's type; the save reply comes through saveDaySetingSuccess.
     */
    interface View extends BaseView<BaseResponseBean<List<DaySettingBean>>> {

        /**
         * Gets the raw response, with no typed payload.
         */
        void saveDaySetingSuccess(BaseResponseBean baseResponseBean);
    }

}
