package com.garvevex.qns.user.core.mvp;

/**
 * View side of a presenter. Callback's default onSuccess hands the data to refreshView.
 */
public interface BaseView<T> {
    void refreshView(T data);
}
