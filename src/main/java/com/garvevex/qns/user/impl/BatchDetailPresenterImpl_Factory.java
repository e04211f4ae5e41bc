/*
 * Supplies BatchDetailPresenterImpl instances. Each get call constructs a new presenter from the
 * provider's ApiService, passes it through the members injector, and returns it. The static create
 * method only wraps its two arguments in a new factory.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BatchDetailPresenterImpl_Factory implements Factory<BatchDetailPresenterImpl> {
    // This runs in get after construction and fills members that the constructor does not set.
    private final MembersInjector<BatchDetailPresenterImpl> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public BatchDetailPresenterImpl_Factory(
            MembersInjector<BatchDetailPresenterImpl> membersInjector, Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BatchDetailPresenterImpl get() {
        BatchDetailPresenterImpl instance = new BatchDetailPresenterImpl(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BatchDetailPresenterImpl> create(
            MembersInjector<BatchDetailPresenterImpl> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new BatchDetailPresenterImpl_Factory(membersInjector, apiServiceProvider);
    }
}
