/*
 * Produces the OnboardUserWithUIUseCase from four resolved dependencies. These are the core IoC
 * container, a coroutine scope, the modal session web view use case and the CoreWebView session
 * cache, all passed to LibraryModule.provideOnboardUserWithUIUseCase. Because
 * PresentModalSessionWebViewUseCase is itself built by another factory in this package, calling
 * get() here can trigger that factory's chain first. No instance is kept, so every get() yields
 * whatever the module returns on that call.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase;
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideOnboardUserWithUIUseCaseFactory implements Factory<OnboardUserWithUIUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Resolving this provider may in turn resolve a coroutine scope, a PresentModalWebViewUseCase
   * and an AccountSessionCoreWebViewPlugin, as wired by the session web view factory.
   */
  private final Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider;

  private final Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider;

  public LibraryModule_ProvideOnboardUserWithUIUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.presentModalSessionWebViewUseCaseProvider = presentModalSessionWebViewUseCaseProvider;
    this.coreWebViewSessionCacheProvider = coreWebViewSessionCacheProvider;
  }

  @Override
  public OnboardUserWithUIUseCase get() {
    // All four dependencies are fetched eagerly and in argument order each time get() is called;
    // none is wrapped in a Lazy, unlike the OkHttpClient in the network factory.
    return provideOnboardUserWithUIUseCase(module, coreIoCProvider.get(), coroutineScopeProvider.get(), presentModalSessionWebViewUseCaseProvider.get(), coreWebViewSessionCacheProvider.get());
  }

  public static LibraryModule_ProvideOnboardUserWithUIUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider) {
    return new LibraryModule_ProvideOnboardUserWithUIUseCaseFactory(module, coreIoCProvider, coroutineScopeProvider, presentModalSessionWebViewUseCaseProvider, coreWebViewSessionCacheProvider);
  }

  public static OnboardUserWithUIUseCase provideOnboardUserWithUIUseCase(LibraryModule instance,
      ICoreIoC coreIoC, CoroutineScope coroutineScope,
      PresentModalSessionWebViewUseCase presentModalSessionWebViewUseCase,
      CoreWebViewSessionCache coreWebViewSessionCache) {
    // The not-null check throws NullPointerException if the module returns null, so the use case
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardUserWithUIUseCase(coreIoC, coroutineScope, presentModalSessionWebViewUseCase, coreWebViewSessionCache));
  }
}
