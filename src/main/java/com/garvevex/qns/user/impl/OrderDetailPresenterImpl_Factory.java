/*
 * Supplies OrderDetailPresenterImpl instances to Dagger. Each get() builds a fresh presenter with
 * an ApiService drawn from the provider, then runs the members injector on it, so constructor
 * injection comes first. create() wraps the same two dependencies in a new factory.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterImpl_Factory implements Factory<OrderDetailPresenterImpl> {
  private final MembersInjector<OrderDetailPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailPresenterImpl_Factory(
      MembersInjector<OrderDetailPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderDetailPresenterImpl get() {
    OrderDetailPresenterImpl instance = new OrderDetailPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailPresenterImpl> create(
      MembersInjector<OrderDetailPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderDetailPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
