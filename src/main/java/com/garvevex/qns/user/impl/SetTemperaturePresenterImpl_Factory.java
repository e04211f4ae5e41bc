/*
 * Dagger Factory for SetTemperaturePresenterImpl: get creates a new presenter from an ApiService
 * given by the provider, runs the members injector on it, and returns it. The static create method
 * builds the factory from the same two dependencies.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTemperaturePresenterImpl_Factory implements Factory<SetTemperaturePresenterImpl> {
  /**
   * Used after the constructor so that any injectable fields or methods of the presenter and its
   * base class are filled in before get returns.
   */
  private final MembersInjector<SetTemperaturePresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public SetTemperaturePresenterImpl_Factory(
      MembersInjector<SetTemperaturePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SetTemperaturePresenterImpl get() {
    SetTemperaturePresenterImpl instance = new SetTemperaturePresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SetTemperaturePresenterImpl> create(
      MembersInjector<SetTemperaturePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new SetTemperaturePresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
