/*
 * Supplies OrderAccountPresenterImpl instances to Dagger. get() obtains an ApiService from the
 * provider, constructs a new presenter with it, and only then calls the members injector, so
 * injected members see a fully built object. Nothing is cached, and create() is a static
 * equivalent of the constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAccountPresenterImpl_Factory implements Factory<OrderAccountPresenterImpl> {
  private final MembersInjector<OrderAccountPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderAccountPresenterImpl_Factory(
      MembersInjector<OrderAccountPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderAccountPresenterImpl get() {
    OrderAccountPresenterImpl instance = new OrderAccountPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderAccountPresenterImpl> create(
      MembersInjector<OrderAccountPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderAccountPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
