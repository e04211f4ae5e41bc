/*
 * Supplies LookOrderPresenterImpl instances to Dagger. get() first builds the presenter with an
 * ApiService drawn from the provider, then runs the members injector on it, so constructor
 * injection comes before any field or method injection. Every call returns a new presenter, and
 * create() is a static form of the constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookOrderPresenterImpl_Factory implements Factory<LookOrderPresenterImpl> {
  private final MembersInjector<LookOrderPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public LookOrderPresenterImpl_Factory(
      MembersInjector<LookOrderPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LookOrderPresenterImpl get() {
    LookOrderPresenterImpl instance = new LookOrderPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LookOrderPresenterImpl> create(
      MembersInjector<LookOrderPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LookOrderPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
