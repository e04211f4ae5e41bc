/*
 * Builds a new DayAgeSettingPresenterImpl on every get(). It pulls an ApiService from the provider
 * for the constructor, then applies the members injector to the finished instance.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayAgeSettingPresenterImpl_Factory
    implements Factory<DayAgeSettingPresenterImpl> {
  private final MembersInjector<DayAgeSettingPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public DayAgeSettingPresenterImpl_Factory(
      MembersInjector<DayAgeSettingPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DayAgeSettingPresenterImpl get() {
    DayAgeSettingPresenterImpl instance = new DayAgeSettingPresenterImpl(apiServiceProvider.get());
    // Member injection follows construction, so fields it sets are not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps the two dependencies in a new factory.
   */
  public static Factory<DayAgeSettingPresenterImpl> create(
      MembersInjector<DayAgeSettingPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DayAgeSettingPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
