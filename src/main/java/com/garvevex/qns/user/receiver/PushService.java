package com.garvevex.qns.user.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * @description: 推送服务
 */
public class PushService extends JCommonService {
}
