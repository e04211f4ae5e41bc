/*
 * Dagger Factory for SearchBatchPresenterImpl. Its get method constructs a presenter with an
 * ApiService from the provider, lets the members injector fill its injectable members, and returns
 * that new instance. The create method just wraps the constructor.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBatchPresenterImpl_Factory implements Factory<SearchBatchPresenterImpl> {
  private final MembersInjector<SearchBatchPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public SearchBatchPresenterImpl_Factory(
      MembersInjector<SearchBatchPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchBatchPresenterImpl get() {
    // Construction must come first because injectMembers works on an existing object; each get
    // returns a different presenter.
    SearchBatchPresenterImpl instance = new SearchBatchPresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchBatchPresenterImpl> create(
      MembersInjector<SearchBatchPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new SearchBatchPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
