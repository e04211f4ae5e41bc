/*
 * Dagger Factory for OutOfBarPresenterImpl: each get call pulls an ApiService from its provider,
 * constructs a fresh presenter with it, and hands that presenter to the members injector before
 * returning it.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfBarPresenterImpl_Factory implements Factory<OutOfBarPresenterImpl> {
  /**
   * Fills the presenter's injectable members after construction; the constructor argument is the
   * only thing the provider supplies directly.
   */
  private final MembersInjector<OutOfBarPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OutOfBarPresenterImpl_Factory(
      MembersInjector<OutOfBarPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OutOfBarPresenterImpl get() {
    OutOfBarPresenterImpl instance = new OutOfBarPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OutOfBarPresenterImpl> create(
      MembersInjector<OutOfBarPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OutOfBarPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
