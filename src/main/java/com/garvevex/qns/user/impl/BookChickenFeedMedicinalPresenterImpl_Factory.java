/*
 * Supplies a new BookChickenFeedMedicinalPresenterImpl on each get() call. The constructor
 * receives the ApiService taken from the provider, and the members injector then fills the
 * instance's injected fields before it is returned.
 */
package com.garvevex.qns.user.impl;

import com.garvevex.qns.user.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookChickenFeedMedicinalPresenterImpl_Factory
    implements Factory<BookChickenFeedMedicinalPresenterImpl> {
  private final MembersInjector<BookChickenFeedMedicinalPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public BookChickenFeedMedicinalPresenterImpl_Factory(
      MembersInjector<BookChickenFeedMedicinalPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BookChickenFeedMedicinalPresenterImpl get() {
    BookChickenFeedMedicinalPresenterImpl instance =
        new BookChickenFeedMedicinalPresenterImpl(apiServiceProvider.get());
    // This runs after construction, so the constructor cannot rely on any member-injected field;
    // those fields are set only here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This only wraps both dependencies in a new factory and does no work until get() is called.
   */
  public static Factory<BookChickenFeedMedicinalPresenterImpl> create(
      MembersInjector<BookChickenFeedMedicinalPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new BookChickenFeedMedicinalPresenterImpl_Factory(membersInjector, apiServiceProvider);
  }
}
