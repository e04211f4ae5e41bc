/*
 * Dagger factory for the BaseQuickAdapter binding: each get() calls
 * NoUsedListModule.provideAdapter and throws when it returns null. The class holds no adapter
 * between calls.
 */
package com.garvevex.qns.user.injector.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.internal.Factory;

public final class NoUsedListModule_ProvideAdapterFactory implements Factory<BaseQuickAdapter> {
  private final NoUsedListModule module;

  public NoUsedListModule_ProvideAdapterFactory(NoUsedListModule module) {
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    // Each call builds a new NoUsedAdapter; sharing one instance depends on scoping outside this
    // class.
    BaseQuickAdapter provided = module.provideAdapter();
    // A null is rejected because the @Provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseQuickAdapter> create(NoUsedListModule module) {
    return new NoUsedListModule_ProvideAdapterFactory(module);
  }
}
