/*
 * Requests the banner list for an app type. It hands the service call and a callback typed for a
 * list of Banner responses to the inherited invoke method.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.bean.Banner;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.BannerPresenter;
import com.garvevex.qns.user.service.ApiService;

import java.util.List;

import javax.inject.Inject;

public class BannerPresenterImpl extends BasePresenter<BannerPresenter.View>
        implements BannerPresenter.Presenter {

    private ApiService apiService;

    @Inject
    BannerPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void bannerList(int appType) {
        // appType is passed unchanged as the call argument and is not put into a JSON body.
        invoke(apiService.bannerList(appType),
                new Callback<BaseResponseBean<List<Banner>>>() {
                });
    }
}
