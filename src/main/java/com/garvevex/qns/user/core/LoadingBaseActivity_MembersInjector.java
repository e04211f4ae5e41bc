/*
 * Fills a LoadingBaseActivity's injected presenter after the BaseActivity supertype injector has
 * filled its own fields. create builds the injector from both, and injectMembers must run before
 * onCreate attaches mPresenter.
 */
package com.garvevex.qns.user.core;

import com.garvevex.qns.user.core.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingBaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<LoadingBaseActivity<T>> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public LoadingBaseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoadingBaseActivity<T> instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; it decides whether the presenter is shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<LoadingBaseActivity<T>> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new LoadingBaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
