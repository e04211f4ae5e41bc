package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChartBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 养殖环境
 */

public interface EnvironmentMonitorChartPresenter {

    /**
     * getListCoop takes a coop id, a day and a plant id. getEnvMonChart takes the coop id as an
     * int plus day and value-type strings.
     */
    interface Presenter {

        /*查询批次鸡舍*/
        void getListCoop(int coopId, String day, int plantId);

        /*环控图表数据*/
        void getEnvMonChart(int coopId, String day, String valueType, int plantId);
    }

    /**
     * Raw BaseResponseBean for BaseView. Typed results come through the two methods below.
     */
    interface View extends BaseView<BaseResponseBean> {

        /*获取鸡舍地址列表*/
        void getListCoopSuccess(BaseResponseBean<EnvironmentMonitorBean> environmentMonitorBeanBaseResponseBean);

        /*环控图表数据*/
        void getEnvMonChartSuccess(BaseResponseBean<List<EnvironmentMonitorChartBean>> listBaseResponseBean);
    }

}
