/*
 * Dagger Factory for ReportPresenterImpl: get builds a new presenter around an ApiService taken
 * from the provider, applies the members injector to it, and returns it, so no instance is shared
 * between calls.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenterImpl_Factory implements Factory<ReportPresenterImpl> {
  private final MembersInjector<ReportPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ReportPresenterImpl_Factory(
      MembersInjector<ReportPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportPresenterImpl get() {
    // The provider is asked again on each get; whether it returns the same ApiService depends on
    // how it is bound.
    ReportPresenterImpl instance = new ReportPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReportPresenterImpl> create(
      MembersInjector<ReportPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ReportPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
