/*
 * Supplies MessagePresenterImpl instances to Dagger. get() asks the provider for an ApiService,
 * constructs a new presenter with it, and then runs the members injector, so constructor injection
 * happens first. create() is a static shortcut for the constructor with the same two dependencies.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenterImpl_Factory implements Factory<MessagePresenterImpl> {
  private final MembersInjector<MessagePresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MessagePresenterImpl_Factory(
      MembersInjector<MessagePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessagePresenterImpl get() {
    MessagePresenterImpl instance = new MessagePresenterImpl(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagePresenterImpl> create(
      MembersInjector<MessagePresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MessagePresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
