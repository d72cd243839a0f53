/*
 * Builds an ITMXUseCase from a weak IAWWebView reference, a Context and an IConfigProvider through
 * InstanceModule.providesTmxUseCase. get() resolves the three providers and passes them to the
 * static providesTmxUseCase, which checks the module's result for null. The Context comes from a
 * plain provider, so the use case receives a strong reference to it next to the weak one to the
 * web view.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.ITMXUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesTmxUseCaseFactory implements Factory<ITMXUseCase> {
  private final InstanceModule module;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigProvider> configProvider;

  /**
   * The constructor and create also take the web view before the context. Because
   * WeakReference<IAWWebView> and Context are different types, swapping them fails to compile
   * rather than misbinding.
   */
  public InstanceModule_ProvidesTmxUseCaseFactory(
      InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<Context> contextProvider,
      Provider<IConfigProvider> configProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  /**
   * The order here differs from the Ixsafen factory: the web view comes before the context,
   * matching InstanceModule.providesTmxUseCase.
   */
  @Override
  public ITMXUseCase get() {
    return providesTmxUseCase(
        module, webViewProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static InstanceModule_ProvidesTmxUseCaseFactory create(
      InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<Context> contextProvider,
      Provider<IConfigProvider> configProvider) {
    return new InstanceModule_ProvidesTmxUseCaseFactory(
        module, webViewProvider, contextProvider, configProvider);
  }

  public static ITMXUseCase providesTmxUseCase(
      InstanceModule instance,
      WeakReference<IAWWebView> webView,
      Context context,
      IConfigProvider configProvider) {
    // A null use case from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesTmxUseCase(webView, context, configProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
