/*
 * Supplies MePresenterImpl instances to Dagger. get() makes a fresh presenter from an ApiService
 * obtained from the provider, then hands it to the members injector for any remaining injection.
 * No instance is cached, so each call returns a new presenter; create() only wraps the
 * constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenterImpl_Factory implements Factory<MePresenterImpl> {
  private final MembersInjector<MePresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MePresenterImpl_Factory(
      MembersInjector<MePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MePresenterImpl get() {
    MePresenterImpl instance = new MePresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MePresenterImpl> create(
      MembersInjector<MePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MePresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
