/*
 * Produces BatchPresenterImpl objects for Dagger. Each get call constructs a new presenter with
 * the ApiService the provider returns, applies the members injector, and hands the presenter back.
 * The create method only calls the constructor with both arguments.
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
public final class BatchPresenterImpl_Factory implements Factory<BatchPresenterImpl> {
    private final MembersInjector<BatchPresenterImpl> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public BatchPresenterImpl_Factory(
            MembersInjector<BatchPresenterImpl> membersInjector, Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BatchPresenterImpl get() {
        BatchPresenterImpl instance = new BatchPresenterImpl(apiServiceProvider.get());
        // Member injection has to follow construction because it works on an instance that already
        // exists.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BatchPresenterImpl> create(
            MembersInjector<BatchPresenterImpl> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new BatchPresenterImpl_Factory(membersInjector, apiServiceProvider);
    }
}
