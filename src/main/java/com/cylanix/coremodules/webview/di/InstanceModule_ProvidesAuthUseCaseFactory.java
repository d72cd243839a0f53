/*
 * Produces an IAuthUseCase for the instance scope from three dependencies: the cookie use case,
 * the core config provider and the web view config store. Each dependency is held as a Provider
 * and resolved only when get() runs. The static create() builds the factory, and the static
 * providesAuthUseCase() performs the module call plus the null check, so the injection path and
 * direct callers behave the same.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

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
public final class InstanceModule_ProvidesAuthUseCaseFactory implements Factory<IAuthUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  // Held as a Provider rather than a value, so the config store is not created until an auth use
  // case is actually requested.
  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  public InstanceModule_ProvidesAuthUseCaseFactory(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
  }

  @Override
  public IAuthUseCase get() {
    // The providers are resolved left to right, so the cookie use case is built before the config
    // provider and the store; any of them that is unscoped yields a fresh instance on every get().
    return providesAuthUseCase(module, cookieUseCaseProvider.get(), coreConfigProvider.get(), coreWebViewConfigStoreProvider.get());
  }

  public static InstanceModule_ProvidesAuthUseCaseFactory create(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    return new InstanceModule_ProvidesAuthUseCaseFactory(module, cookieUseCaseProvider, coreConfigProvider, coreWebViewConfigStoreProvider);
  }

  public static IAuthUseCase providesAuthUseCase(InstanceModule instance,
      ICookieUseCase cookieUseCase, ICoreConfigProvider coreConfigProvider,
      ICoreWebViewConfigStore coreWebViewConfigStore) {
    // A null from the module method becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthUseCase(cookieUseCase, coreConfigProvider, coreWebViewConfigStore));
  }
}
