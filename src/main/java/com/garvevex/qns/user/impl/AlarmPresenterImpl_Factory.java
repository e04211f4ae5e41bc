/*
 * Builds AlarmPresenterImpl instances for Dagger. Each get call creates a new presenter with the
 * ApiService that the provider returns, lets the members injector fill its injected members, and
 * then returns it. The static create method only wraps its two arguments in a new factory.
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
public final class AlarmPresenterImpl_Factory implements Factory<AlarmPresenterImpl> {
    private final MembersInjector<AlarmPresenterImpl> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public AlarmPresenterImpl_Factory(
            MembersInjector<AlarmPresenterImpl> membersInjector, Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AlarmPresenterImpl get() {
        AlarmPresenterImpl instance = new AlarmPresenterImpl(apiServiceProvider.get());
        // Members are injected after construction, so nothing the members injector sets is present
        // yet while the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AlarmPresenterImpl> create(
            MembersInjector<AlarmPresenterImpl> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new AlarmPresenterImpl_Factory(membersInjector, apiServiceProvider);
    }
}
