/*
 * Fills a BaseFragment's injected fields: first whatever the Fragment supertype injector sets,
 * then the presenter and the list adapter from their providers. The create method builds an
 * injector from the three collaborators, and injectMembers must run before the fragment uses
 * mPresenter or mAdapter.
 */
package com.garvevex.qns.user.core;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvevex.qns.user.core.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final MembersInjector<Fragment> supertypeInjector;

  private final Provider<P> mPresenterProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<P> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // A null fragment fails at once with a clear message instead of later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again; whether the same presenter or adapter comes back
    // depends on them.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<P> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new BaseFragment_MembersInjector<P>(
        supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
