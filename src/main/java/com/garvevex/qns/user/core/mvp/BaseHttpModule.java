/*
 * Provides the Retrofit and OkHttp builders and one OkHttp client whose interceptor adds the
 * stored token to each outgoing request. Subclasses call createRetrofit with these and a base
 * address to get a Retrofit that parses JSON with Gson and returns RxJava observables.
 */
package com.garvevex.qns.user.core.mvp;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP stack shared by every Retrofit service. Each request carries the stored login token in
 * the "token" header.
 */
@Module
public class BaseHttpModule {

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            // The token is read again for every request, so a login or logout takes effect on the
            // next call without rebuilding the client.
            String token = SPUtils.getInstance().getString("token");
            Request request = chain.request();
            // No token, or an empty one, sends the request unchanged.
            if (!TextUtils.isEmpty(token)) {
                // header replaces any "token" header the request already had rather than adding a
                // second one.
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }).build();
    }

    /**
     * Retrofit requires the base address to end with "/"; relative paths are resolved against it.
     */
    protected Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        return builder.baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
