/*
 * Produces an ICookieUseCase for the instance scope from three inputs: the core config provider,
 * the cookie manager wrapper and a date provider. Each input is held as a Provider and resolved
 * inside get(), then passed to InstanceModule.providesCookieUseCase through the static helper. The
 * helper guarantees a non-null result for both injected and direct use.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.cookies.IDateProvider;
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
public final class InstanceModule_ProvidesCookieUseCaseFactory implements Factory<ICookieUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  private final Provider<ICookieManagerWrapper> cookieManagerWrapperProvider;

  // Supplies the date source the use case receives. Injecting it here lets a different
  // IDateProvider binding replace it without changing the module call.
  private final Provider<IDateProvider> dateProvider;

  public InstanceModule_ProvidesCookieUseCaseFactory(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICookieManagerWrapper> cookieManagerWrapperProvider,
      Provider<IDateProvider> dateProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
    this.cookieManagerWrapperProvider = cookieManagerWrapperProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ICookieUseCase get() {
    // Resolves the providers in order: config provider, cookie manager wrapper, then date
    // provider. The config provider in turn pulls the web view config store, so that store is
    // created first if it does not yet exist.
    return providesCookieUseCase(module, coreConfigProvider.get(), cookieManagerWrapperProvider.get(), dateProvider.get());
  }

  public static InstanceModule_ProvidesCookieUseCaseFactory create(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICookieManagerWrapper> cookieManagerWrapperProvider,
      Provider<IDateProvider> dateProvider) {
    // Creating the factory does not call any provider, so it can be wired before its dependencies
    // are available.
    return new InstanceModule_ProvidesCookieUseCaseFactory(module, coreConfigProvider, cookieManagerWrapperProvider, dateProvider);
  }

  public static ICookieUseCase providesCookieUseCase(InstanceModule instance,
      ICoreConfigProvider coreConfigProvider, ICookieManagerWrapper cookieManagerWrapper,
      IDateProvider dateProvider) {
    // The module's result must be non-null; a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieUseCase(coreConfigProvider, cookieManagerWrapper, dateProvider));
  }
}
