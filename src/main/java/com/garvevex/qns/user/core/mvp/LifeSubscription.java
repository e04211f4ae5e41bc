package com.garvevex.qns.user.core.mvp;

import rx.Subscription;

/**
 * A screen that owns Rx subscriptions and cancels them when it goes away.
 */
public interface LifeSubscription {
    void bindSubscription(Subscription subscription);
}
