/*
 * Requests the personal-center data through the injected ApiService with no request body.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.MePresenter;
import com.garvevex.qns.user.service.ApiService;

import javax.inject.Inject;

/**
 * 【我的】
 */

public class MePresenterImpl extends BasePresenter<MePresenter.View> implements MePresenter.Presenter {

    private ApiService apiService;

    @Inject
    public MePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void farmerPersonalCenter() {
        // A raw Callback without overrides leaves all result handling to Callback and invoke.
        invoke(apiService.farmerPersonalCenter(), new Callback());
    }

}
