package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.Banner;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.mvp.BaseView;

import java.util.List;

/**
 * 首页banner
 */

public interface BannerPresenter {

    interface Presenter {
        /**
         * appType is the only request argument. The result type is a list of Banner.
         */
        void bannerList(int appType);
    }

    interface View extends BaseView<BaseResponseBean<List<Banner>>> {

    }

}
