/*
 * Fetches personal-center details with one parameterless ApiService call, handed to the invoke
 * helper inherited from BasePresenter.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.MeDetailPresenter;
import com.garvevex.qns.user.service.ApiService;

import javax.inject.Inject;

/**
 * 我的详情
 */

public class MeDetailPresenterImpl extends BasePresenter<MeDetailPresenter.View> implements MeDetailPresenter.Presenter {

    private ApiService apiService;

    @Inject
    public MeDetailPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getPersonCenter() {
        // The empty anonymous subclass keeps BaseResponseBean<MeDetailBean> in its class
        // signature, where reflection can read it as Callback's type argument.
        invoke(apiService.getPersonCenter(), new Callback<BaseResponseBean<MeDetailBean>>() {
        });
    }
}
