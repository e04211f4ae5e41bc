/*
 * Supplies the app's network bindings to Dagger: a Retrofit built against the server URL from
 * URLConstants, and the ApiService that Retrofit generates from it. The Retrofit.Builder and
 * OkHttpClient it takes come from BaseHttpModule, which it both includes and extends.
 */
package com.garvevex.qns.user.injector.module;

import com.garvevex.qns.user.constant.URLConstants;
import com.garvevex.qns.user.core.mvp.BaseHttpModule;
import com.garvevex.qns.user.service.ApiService;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Including BaseHttpModule brings its builder and client bindings into the graph, and extending it
 * gives access to createRetrofit.
 */
@dagger.Module(includes = BaseHttpModule.class)
public class ApiModule extends BaseHttpModule {

    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Binds this Retrofit to URLConstants.SERVER_URL, so every ApiService call resolves
        // against that base.
        return createRetrofit(builder, client, URLConstants.SERVER_URL);
    }

    @Provides
    @Singleton
    ApiService provideReceptionistService(Retrofit retrofit) {
        // Retrofit generates an ApiService implementation at runtime from the interface's
        // annotations.
        return retrofit.create(ApiService.class);
    }
}
