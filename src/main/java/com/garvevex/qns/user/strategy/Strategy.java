package com.garvevex.qns.user.strategy;

import android.app.Activity;

/**
 * A navigation target for one notification type, chosen by StrategyFactory from the message type.
 */
public interface Strategy {

    /**
     * 跳转到对应页面
     * @param context 上下文
     * @param value 参数值
     **/
    void toPage(Activity context,String value);
}
