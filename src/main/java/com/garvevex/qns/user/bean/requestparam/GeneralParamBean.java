/*
 * Concrete bean with only the base defaults and signing; callers add every other entry.
 */
package com.garvevex.qns.user.bean.requestparam;

public class GeneralParamBean extends BaseParamBean {

}
