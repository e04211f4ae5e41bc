/*
 * Dagger module that binds BaseQuickAdapter to a NoUsedAdapter with an empty list. Under the
 * @Singleton component, all injection targets share that one adapter.
 */
package com.garvevex.qns.user.injector.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvevex.qns.user.adapter.NoUsedAdapter;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module
public class NoUsedListModule {
    @Provides
    @Singleton
    public BaseQuickAdapter provideAdapter() {
        // Starts with an empty ArrayList; data is added to the adapter later.
        return new NoUsedAdapter(new ArrayList<>());
    }
}
