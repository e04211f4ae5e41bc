package com.garvevex.qns.user.bean.basebean;

import com.garvevex.qns.user.bean.BaseBean;

/**
 * Envelope of every server reply: response_code, msg and response_time from BaseBean, plus data.
 * Serializable (through BaseBean), because the splash caches a whole reply.
 */
public class BaseResponseBean<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
