/*
 * Makes a new HomePresenterImpl for each get(). The provider's ApiService goes into the
 * constructor, and the members injector then fills the instance's injected fields.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  private final MembersInjector<HomePresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public HomePresenterImpl_Factory(
      MembersInjector<HomePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenterImpl get() {
    HomePresenterImpl instance = new HomePresenterImpl(apiServiceProvider.get());
    // This runs after construction, so the constructor cannot use member-injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps the two dependencies in a new factory.
   */
  public static Factory<HomePresenterImpl> create(
      MembersInjector<HomePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HomePresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
