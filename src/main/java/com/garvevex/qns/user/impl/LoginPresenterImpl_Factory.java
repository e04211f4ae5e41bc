/*
 * Supplies LoginPresenterImpl instances to Dagger, building a new one on every get() call with an
 * ApiService taken from the provider, so no presenter is cached or shared between callers.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenterImpl_Factory(
      MembersInjector<LoginPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    LoginPresenterImpl instance = new LoginPresenterImpl(apiServiceProvider.get());
    // Member injection runs only after the constructor has finished, so any injected fields or
    // methods act on a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenterImpl> create(
      MembersInjector<LoginPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LoginPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
