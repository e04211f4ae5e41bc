/*
 * Returns a new EnvironmentMonitorPresenterImpl from every get(). The constructor takes the
 * ApiService supplied by the provider, and the members injector runs on the instance afterwards.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentMonitorPresenterImpl_Factory
    implements Factory<EnvironmentMonitorPresenterImpl> {
  private final MembersInjector<EnvironmentMonitorPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public EnvironmentMonitorPresenterImpl_Factory(
      MembersInjector<EnvironmentMonitorPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EnvironmentMonitorPresenterImpl get() {
    EnvironmentMonitorPresenterImpl instance =
        new EnvironmentMonitorPresenterImpl(apiServiceProvider.get());
    // Because this comes after construction, any member-injected field is still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps the injector and provider in a new factory.
   */
  public static Factory<EnvironmentMonitorPresenterImpl> create(
      MembersInjector<EnvironmentMonitorPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new EnvironmentMonitorPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
