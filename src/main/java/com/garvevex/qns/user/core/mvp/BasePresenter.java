package com.garvevex.qns.user.core.mvp;

import com.garvevex.qns.user.bean.basebean.RequsetParamBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of every presenter. The attached screen is both the view and the owner of the
 * subscriptions, so a screen that goes away cancels its pending requests.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;
    protected RequsetParamBean requsetParamBean;
    protected LifeSubscription mLifeSubscription;

    @SuppressWarnings("unchecked")
    public void attachView(LifeSubscription view) {
        mLifeSubscription = view;
        mView = (V) view;
    }

    public void detachView() {
        mLifeSubscription = null;
        mView = null;
    }

    /**
     * Runs the request off the main thread and delivers the result on it. Nothing is sent when
     * no screen is attached.
     */
    protected <E> void invoke(Observable<E> observable, Callback<E> callback) {
        if (mLifeSubscription == null) {
            return;
        }
        callback.setTarget(mView);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        mLifeSubscription.bindSubscription(subscription);
    }
}
