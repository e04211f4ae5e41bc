package com.garvevex.qns.user.core.mvp;

/**
 * A screen with a LoadingPage; the states are the LoadingPage.STATE_* values.
 */
public interface Stateful {
    void setState(int state);
}
