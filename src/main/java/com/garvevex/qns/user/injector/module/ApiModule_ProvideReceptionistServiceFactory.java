/*
 * Dagger factory for the ApiService binding: get() takes a Retrofit from its provider, passes it
 * to ApiModule.provideReceptionistService, and rejects a null result. The class itself keeps no
 * instance, so each get() produces a fresh service.
 */
package com.garvevex.qns.user.injector.module;

import com.garvevex.qns.user.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReceptionistServiceFactory
        implements Factory<ApiService> {
    private final ApiModule module;

    /**
     * Resolved lazily on each get(), so the Retrofit is only built when a service is first
     * requested.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideReceptionistServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // No caching in this class; a second get() calls the module method and Retrofit.create
        // again.
        ApiService provided = module.provideReceptionistService(retrofitProvider.get());
        // The binding is not marked @Nullable, so a null from the module method fails here at
        // injection time rather than later at a call site.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point used to wire this factory, equivalent to calling the constructor.
     */
    public static Factory<ApiService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideReceptionistServiceFactory(module, retrofitProvider);
    }
}
