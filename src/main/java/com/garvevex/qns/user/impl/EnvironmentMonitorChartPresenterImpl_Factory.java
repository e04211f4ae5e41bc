/*
 * Creates a new EnvironmentMonitorChartPresenterImpl each time get() is called. The ApiService
 * comes from the provider and goes into the constructor, and the members injector then completes
 * the instance before it is handed back.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentMonitorChartPresenterImpl_Factory
    implements Factory<EnvironmentMonitorChartPresenterImpl> {
  private final MembersInjector<EnvironmentMonitorChartPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public EnvironmentMonitorChartPresenterImpl_Factory(
      MembersInjector<EnvironmentMonitorChartPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EnvironmentMonitorChartPresenterImpl get() {
    EnvironmentMonitorChartPresenterImpl instance =
        new EnvironmentMonitorChartPresenterImpl(apiServiceProvider.get());
    // Injection happens only after the constructor returns, so constructor code must not depend on
    // member-injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps the given injector and provider in a new factory.
   */
  public static Factory<EnvironmentMonitorChartPresenterImpl> create(
      MembersInjector<EnvironmentMonitorChartPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new EnvironmentMonitorChartPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
