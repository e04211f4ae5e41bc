/*
 * Dagger Factory that builds an OrderSignPresenterImpl. Each get call makes a new instance from
 * the ApiService provider and then runs the members injector on it, so every call yields a
 * separate presenter. The static create method is a shortcut to the constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSignPresenterImpl_Factory implements Factory<OrderSignPresenterImpl> {
  private final MembersInjector<OrderSignPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderSignPresenterImpl_Factory(
      MembersInjector<OrderSignPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderSignPresenterImpl get() {
    OrderSignPresenterImpl instance = new OrderSignPresenterImpl(apiServiceProvider.get());
    // Runs after construction because member injection needs the finished object; the constructor
    // has already received the ApiService.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderSignPresenterImpl> create(
      MembersInjector<OrderSignPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderSignPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
