/*
 * Supplies OrderPresenterImpl instances to Dagger. get() constructs a new presenter around an
 * ApiService from the provider and then runs the members injector, so construction always precedes
 * member injection. create() is a static form of the constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterImpl_Factory implements Factory<OrderPresenterImpl> {
  private final MembersInjector<OrderPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderPresenterImpl_Factory(
      MembersInjector<OrderPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderPresenterImpl get() {
    OrderPresenterImpl instance = new OrderPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderPresenterImpl> create(
      MembersInjector<OrderPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
