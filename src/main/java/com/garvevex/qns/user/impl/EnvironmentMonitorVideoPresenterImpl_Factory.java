/*
 * Produces a new EnvironmentMonitorVideoPresenterImpl on each get(). It calls the package-private
 * constructor with the provider's ApiService, then runs the members injector on the instance.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentMonitorVideoPresenterImpl_Factory
    implements Factory<EnvironmentMonitorVideoPresenterImpl> {
  private final MembersInjector<EnvironmentMonitorVideoPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public EnvironmentMonitorVideoPresenterImpl_Factory(
      MembersInjector<EnvironmentMonitorVideoPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EnvironmentMonitorVideoPresenterImpl get() {
    EnvironmentMonitorVideoPresenterImpl instance =
        new EnvironmentMonitorVideoPresenterImpl(apiServiceProvider.get());
    // Member injection runs only once the constructor has returned, so injected fields are
    // unavailable during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps both dependencies in a new factory.
   */
  public static Factory<EnvironmentMonitorVideoPresenterImpl> create(
      MembersInjector<EnvironmentMonitorVideoPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new EnvironmentMonitorVideoPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
