/*
 * Creates BannerPresenterImpl instances for Dagger. On each call, get builds a new presenter with
 * the ApiService taken from the provider at that moment, runs the members injector on it, and
 * returns it. Being in the same package lets it call the package-private constructor.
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
public final class BannerPresenterImpl_Factory implements Factory<BannerPresenterImpl> {
    private final MembersInjector<BannerPresenterImpl> membersInjector;

    // This holds a Provider rather than an ApiService, so the service is fetched anew on each get
    // call.
    private final Provider<ApiService> apiServiceProvider;

    public BannerPresenterImpl_Factory(
            MembersInjector<BannerPresenterImpl> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BannerPresenterImpl get() {
        BannerPresenterImpl instance = new BannerPresenterImpl(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BannerPresenterImpl> create(
            MembersInjector<BannerPresenterImpl> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new BannerPresenterImpl_Factory(membersInjector, apiServiceProvider);
    }
}
