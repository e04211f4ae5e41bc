/*
 * Builds the three fixed lists of home-screen entries, each pairing a HomeModule key with an icon
 * drawable and a label. Each call returns a new ArrayList, so a caller may change its copy without
 * affecting later calls.
 */
package com.garvevex.qns.user.util;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.HomeModule;
import com.garvevex.qns.user.bean.HomeModuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's module grids.
 */
public final class HomeHelper {

    private HomeHelper() {
    }

    /**
     * 养殖管理
     */
    public static List<HomeModuleBean> initBreedingModule() {
        // Five entries, in the order they are added; each icon and label travels with its
        // HomeModule key in one bean, so reordering lines moves them together.
        List<HomeModuleBean> list = new ArrayList<>();
        list.add(new HomeModuleBean(HomeModule.BATCH, R.drawable.home_batch, "在养查询"));
        list.add(new HomeModuleBean(HomeModule.FEED, R.drawable.home_feed, "养殖填报"));
        list.add(new HomeModuleBean(HomeModule.ALARM, R.drawable.home_alarm, "告警"));
        list.add(new HomeModuleBean(HomeModule.ENVIRONMENT_MONITOR, R.drawable.home_environment_monitor, "环境监测"));
        list.add(new HomeModuleBean(HomeModule.OUT_OF_BAR, R.drawable.home_out_of_bar, "出栏查看"));
        return list;
    }

    /**
     * 我要订
     */
    public static List<HomeModuleBean> initOrderModule() {
        // Same shape as the breeding list, with five entries; key, icon and label must stay
        // matched within each line.
        List<HomeModuleBean> list = new ArrayList<>();
        list.add(new HomeModuleBean(HomeModule.BOOK_CHICKEN, R.drawable.home_book_chicken, "订鸡苗"));
        list.add(new HomeModuleBean(HomeModule.BOOK_FODDER, R.drawable.home_book_fodder, "订饲料"));
        list.add(new HomeModuleBean(HomeModule.BOOK_MEDICINE, R.drawable.home_book_medicine, "订药品"));
        list.add(new HomeModuleBean(HomeModule.ORDER_SEARCH, R.drawable.home_order_search, "订单查询"));
        list.add(new HomeModuleBean(HomeModule.ORDER_ACCOUNT, R.drawable.home_order_account, "结算查看"));
        return list;
    }

    /**
     * 服务. Position 0 opens the web page, so the financial service stays first.
     */
    public static List<HomeModuleBean> initServiceModule() {
        // Only two entries; an entry inserted before this one would take index 0, and with it the
        // web-page behaviour.
        List<HomeModuleBean> list = new ArrayList<>();
        list.add(new HomeModuleBean(HomeModule.FINANCIAL_SERVICE, R.drawable.home_financial_service, "金融服务"));
        list.add(new HomeModuleBean(HomeModule.CONSULTATION_SERVICE, R.drawable.home_consultation_service, "咨询服务"));
        return list;
    }
}
