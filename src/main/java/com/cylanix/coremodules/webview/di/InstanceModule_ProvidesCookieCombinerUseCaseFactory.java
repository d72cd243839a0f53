/*
 * Produces an ICookieCombinerUseCase for the instance scope from the cookie use case and the
 * internal plugin registry. get() resolves both providers and hands the values to
 * InstanceModule.providesCookieCombinerUseCase through the static helper. That helper is also the
 * entry point for callers holding plain values, and it rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesCookieCombinerUseCaseFactory implements Factory<ICookieCombinerUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  // The registry is held as a Provider, so it is resolved only when a combiner is requested.
  private final Provider<ICoreWebViewPluginRegistryInternal> registryProvider;

  public InstanceModule_ProvidesCookieCombinerUseCaseFactory(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public ICookieCombinerUseCase get() {
    // The cookie use case is resolved before the registry. Since the cookie use case itself pulls
    // in the config provider, the cookie manager wrapper and the date provider, a single get()
    // here can build that whole chain if those bindings are unscoped.
    return providesCookieCombinerUseCase(module, cookieUseCaseProvider.get(), registryProvider.get());
  }

  public static InstanceModule_ProvidesCookieCombinerUseCaseFactory create(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    // The factory only stores the providers; nothing is resolved until get() is called.
    return new InstanceModule_ProvidesCookieCombinerUseCaseFactory(module, cookieUseCaseProvider, registryProvider);
  }

  public static ICookieCombinerUseCase providesCookieCombinerUseCase(InstanceModule instance,
      ICookieUseCase cookieUseCase, ICoreWebViewPluginRegistryInternal registry) {
    // Converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieCombinerUseCase(cookieUseCase, registry));
  }
}
