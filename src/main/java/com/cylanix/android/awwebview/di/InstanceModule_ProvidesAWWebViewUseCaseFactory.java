/*
 * Produces the IAWWebViewUseCase from a weakly held web view, the configuration provider and a
 * user agent factory, all fetched from providers at request time and forwarded to
 * InstanceModule.providesAWWebViewUseCase. The static providesAWWebViewUseCase lets callers that
 * already hold the three values skip the providers while keeping the same null check.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IAWWebViewUseCase;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.tools.IUserAgentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesAWWebViewUseCaseFactory implements Factory<IAWWebViewUseCase> {
  private final InstanceModule module;

  /**
   * The web view comes wrapped in a WeakReference and is forwarded without being dereferenced, so
   * whether it is still reachable is left to the use case.
   */
  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  private final Provider<IConfigProvider> configProvider;

  private final Provider<IUserAgentFactory> userAgentFactoryProvider;

  public InstanceModule_ProvidesAWWebViewUseCaseFactory(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IUserAgentFactory> userAgentFactoryProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
    this.configProvider = configProvider;
    this.userAgentFactoryProvider = userAgentFactoryProvider;
  }

  @Override
  public IAWWebViewUseCase get() {
    // No result is cached here: each call resolves the three providers again and asks the module
    // again.
    return providesAWWebViewUseCase(module, webViewProvider.get(), configProvider.get(), userAgentFactoryProvider.get());
  }

  public static InstanceModule_ProvidesAWWebViewUseCaseFactory create(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IUserAgentFactory> userAgentFactoryProvider) {
    return new InstanceModule_ProvidesAWWebViewUseCaseFactory(module, webViewProvider, configProvider, userAgentFactoryProvider);
  }

  public static IAWWebViewUseCase providesAWWebViewUseCase(InstanceModule instance,
      WeakReference<IAWWebView> webView, IConfigProvider configProvider,
      IUserAgentFactory userAgentFactory) {
    return Preconditions.checkNotNull(instance.providesAWWebViewUseCase(webView, configProvider, userAgentFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
