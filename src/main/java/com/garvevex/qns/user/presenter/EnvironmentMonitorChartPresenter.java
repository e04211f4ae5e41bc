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
     * getListCoop takes a batch id, a batch code and a type. getEnvMonChart takes coop_code as an
     * int plus date and chart-time strings.
     */
    interface Presenter {

        /*查询批次鸡舍*/
        void getListCoop(int id, String keyword_batch_code, int keyword_type);

        /*环控图表数据*/
        void getEnvMonChart(int coop_code, String date_time, String keyword_chart_time, int keyword_chart_bit);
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
