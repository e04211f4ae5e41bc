/*
 * Supplies MeDetailPresenterImpl instances to Dagger. Each get() builds a new presenter around an
 * ApiService taken from the provider and then passes it to the members injector, so construction
 * always comes before member injection. create() wraps the same two dependencies in a new factory.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeDetailPresenterImpl_Factory implements Factory<MeDetailPresenterImpl> {
  private final MembersInjector<MeDetailPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MeDetailPresenterImpl_Factory(
      MembersInjector<MeDetailPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MeDetailPresenterImpl get() {
    MeDetailPresenterImpl instance = new MeDetailPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeDetailPresenterImpl> create(
      MembersInjector<MeDetailPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MeDetailPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
