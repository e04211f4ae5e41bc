/*
 * Supplies MyDevicePresenterImpl instances to Dagger. Each get() builds a new presenter with an
 * ApiService from the provider and then lets the members injector finish it, so construction
 * always precedes member injection. create() returns a new factory holding the same injector and
 * provider.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDevicePresenterImpl_Factory implements Factory<MyDevicePresenterImpl> {
  private final MembersInjector<MyDevicePresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MyDevicePresenterImpl_Factory(
      MembersInjector<MyDevicePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyDevicePresenterImpl get() {
    MyDevicePresenterImpl instance = new MyDevicePresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyDevicePresenterImpl> create(
      MembersInjector<MyDevicePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MyDevicePresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
