/*
 * Creates the IExternalUrlPresenter from a Context, which it takes as a direct reference rather
 * than through a WeakReference. get() resolves the Context and passes it to
 * InstanceModule.providesExternalUrlPresenter through the static helper.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesExternalUrlPresenterFactory implements Factory<IExternalUrlPresenter> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  public InstanceModule_ProvidesExternalUrlPresenterFactory(InstanceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IExternalUrlPresenter get() {
    // The Context provider is asked on every call, so the presenter is built with whatever Context
    // that binding returns at that moment.
    return providesExternalUrlPresenter(module, contextProvider.get());
  }

  public static InstanceModule_ProvidesExternalUrlPresenterFactory create(InstanceModule module,
      Provider<Context> contextProvider) {
    return new InstanceModule_ProvidesExternalUrlPresenterFactory(module, contextProvider);
  }

  public static IExternalUrlPresenter providesExternalUrlPresenter(InstanceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesExternalUrlPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
