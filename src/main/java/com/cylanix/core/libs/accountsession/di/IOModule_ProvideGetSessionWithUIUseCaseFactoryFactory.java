/*
 * Builds the IGetSessionWithUIUseCaseFactory by pulling five inputs from their providers and
 * handing them to IOModule: an ICoreIoC, a CoroutineScope, the session-event logging use case, the
 * modal web view use case and the web view session cache. The constructor only stores providers.
 * get() resolves every provider at call time and passes the values to the static helper, which
 * calls the module and throws if it returns null. Nothing is kept between calls, so each get()
 * returns whatever the module builds from freshly fetched dependencies.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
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
public final class IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory implements Factory<IGetSessionWithUIUseCaseFactory> {
  private final IOModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  /**
   * This package holds three CoroutineScope factories, so which scope arrives here depends on the
   * qualifier the graph matched, not on the type.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider;

  private final Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider;

  /**
   * Holds providers rather than values, so no dependency is created until get() runs.
   */
  public IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory(IOModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
    this.presentModalSessionWebViewUseCaseProvider = presentModalSessionWebViewUseCaseProvider;
    this.coreWebViewSessionCacheProvider = coreWebViewSessionCacheProvider;
  }

  @Override
  public IGetSessionWithUIUseCaseFactory get() {
    // Providers are invoked left to right in parameter order, so any side effects of building a
    // dependency happen in that order, before the module method runs.
    return provideGetSessionWithUIUseCaseFactory(module, coreIoCProvider.get(), coroutineScopeProvider.get(), logSessionEventUseCaseProvider.get(), presentModalSessionWebViewUseCaseProvider.get(), coreWebViewSessionCacheProvider.get());
  }

  public static IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory create(IOModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<PresentModalSessionWebViewUseCase> presentModalSessionWebViewUseCaseProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider) {
    return new IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory(module, coreIoCProvider, coroutineScopeProvider, logSessionEventUseCaseProvider, presentModalSessionWebViewUseCaseProvider, coreWebViewSessionCacheProvider);
  }

  public static IGetSessionWithUIUseCaseFactory provideGetSessionWithUIUseCaseFactory(
      IOModule instance, ICoreIoC coreIoC, CoroutineScope coroutineScope,
      LogSessionEventUseCase logSessionEventUseCase,
      PresentModalSessionWebViewUseCase presentModalSessionWebViewUseCase,
      CoreWebViewSessionCache coreWebViewSessionCache) {
    // A null from the module method becomes a NullPointerException here, so consumers of this
    // binding do not receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSessionWithUIUseCaseFactory(coreIoC, coroutineScope, logSessionEventUseCase, presentModalSessionWebViewUseCase, coreWebViewSessionCache));
  }
}
