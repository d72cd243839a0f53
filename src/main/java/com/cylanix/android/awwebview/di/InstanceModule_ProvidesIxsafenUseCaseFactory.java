/*
 * Builds an IAWIxsafenUseCase on demand by pulling a Context, a weak IAWWebView reference and an
 * IConfigProvider from their providers and passing them to InstanceModule.providesIxsafenUseCase.
 * Both construction paths end in the same place. get() resolves the three providers and hands the
 * values to the static providesIxsafenUseCase, which rejects a null result. Callers who already
 * hold the values can call that static method directly.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Supplies IAWIxsafenUseCase. It takes a strong Context alongside a weak reference to the web view.
 */
public final class InstanceModule_ProvidesIxsafenUseCaseFactory
    implements Factory<IAWIxsafenUseCase> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  private final Provider<IConfigProvider> configProvider;

  /**
   * Providers are only stored here, so nothing is fetched until get() runs; a null provider passed
   * in fails only at that point, when its get() is called.
   */
  public InstanceModule_ProvidesIxsafenUseCaseFactory(
      InstanceModule module,
      Provider<Context> contextProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IConfigProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewProvider = webViewProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IAWIxsafenUseCase get() {
    // Java evaluates arguments left to right, so contextProvider is asked first, then
    // webViewProvider, then configProvider. No result is cached, so each call repeats all three
    // lookups and the module call.
    return providesIxsafenUseCase(
        module, contextProvider.get(), webViewProvider.get(), configProvider.get());
  }

  public static InstanceModule_ProvidesIxsafenUseCaseFactory create(
      InstanceModule module,
      Provider<Context> contextProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IConfigProvider> configProvider) {
    return new InstanceModule_ProvidesIxsafenUseCaseFactory(
        module, contextProvider, webViewProvider, configProvider);
  }

  public static IAWIxsafenUseCase providesIxsafenUseCase(
      InstanceModule instance,
      Context context,
      WeakReference<IAWWebView> webView,
      IConfigProvider configProvider) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        instance.providesIxsafenUseCase(context, webView, configProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
