/*
 * Fixed set of twelve home-page modules. Reordering the constants changes their ordinal() values
 * and the order of values().
 */
package com.garvevex.qns.user.bean;

/**
 * 主页面 功能模块
 * */

public enum HomeModule{
    BATCH,
    FEED,
    ALARM,
    ENVIRONMENT_MONITOR,
    BOOK_CHICKEN,
    BOOK_FODDER,
    BOOK_MEDICINE,
    OUT_OF_BAR,
    ORDER_SEARCH,
    ORDER_ACCOUNT,
    FINANCIAL_SERVICE,
    CONSULTATION_SERVICE

}
