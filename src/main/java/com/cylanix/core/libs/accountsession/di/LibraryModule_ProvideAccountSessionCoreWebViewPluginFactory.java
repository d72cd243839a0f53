/*
 * Creates the AccountSessionCoreWebViewPlugin by collecting five inputs and passing them to
 * LibraryModule: a CoroutineScope, an ICoreIoC, an external URL handler, the session-event logger
 * and a request cache of SessionResult. Construction only stores providers. get() resolves each
 * one in declaration order and hands the values to the static helper, which calls the module and
 * throws on a null plugin. The factory holds no plugin instance itself.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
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
public final class LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory implements Factory<AccountSessionCoreWebViewPlugin> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<IExternalURLHandler> externalURLHandlerProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider;

  public LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ICoreIoC> coreIoCProvider,
      Provider<IExternalURLHandler> externalURLHandlerProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreIoCProvider = coreIoCProvider;
    this.externalURLHandlerProvider = externalURLHandlerProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
    this.remoteSessionCacheProvider = remoteSessionCacheProvider;
  }

  @Override
  public AccountSessionCoreWebViewPlugin get() {
    // Providers are called in the order scope, IoC, URL handler, logger, cache, which matches the
    // module method's parameters. Here the scope comes before the IoC, while the IOModule use-case
    // factory takes the IoC first, so copy argument lists between factories with care.
    return provideAccountSessionCoreWebViewPlugin(module, coroutineScopeProvider.get(), coreIoCProvider.get(), externalURLHandlerProvider.get(), logSessionEventUseCaseProvider.get(), remoteSessionCacheProvider.get());
  }

  public static LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory create(
      LibraryModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<IExternalURLHandler> externalURLHandlerProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider) {
    return new LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory(module, coroutineScopeProvider, coreIoCProvider, externalURLHandlerProvider, logSessionEventUseCaseProvider, remoteSessionCacheProvider);
  }

  public static AccountSessionCoreWebViewPlugin provideAccountSessionCoreWebViewPlugin(
      LibraryModule instance, CoroutineScope coroutineScope, ICoreIoC coreIoC,
      IExternalURLHandler externalURLHandler, LogSessionEventUseCase logSessionEventUseCase,
      IRequestCache<SessionResult> remoteSessionCache) {
    // Within this class, this is the one place the module method is called.
    // checkNotNullFromProvides makes a null plugin fail here with a NullPointerException rather
    // than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSessionCoreWebViewPlugin(coroutineScope, coreIoC, externalURLHandler, logSessionEventUseCase, remoteSessionCache));
  }
}
