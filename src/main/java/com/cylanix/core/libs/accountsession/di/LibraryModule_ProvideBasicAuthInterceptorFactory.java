/*
 * Builds the basic-auth Interceptor through LibraryModule from an ICoreIoC and the session-event
 * logging use case. get() resolves both providers on each call and passes them to the static
 * helper, which calls the module and turns a null interceptor into an exception.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideBasicAuthInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideBasicAuthInterceptorFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    return provideBasicAuthInterceptor(module, coreIoCProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideBasicAuthInterceptorFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideBasicAuthInterceptorFactory(module, coreIoCProvider, logSessionEventUseCaseProvider);
  }

  /**
   * Static form for callers already holding both inputs. No instance is kept, so each call yields
   * whatever the module returns at that moment.
   */
  public static Interceptor provideBasicAuthInterceptor(LibraryModule instance, ICoreIoC coreIoC,
      LogSessionEventUseCase logSessionEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasicAuthInterceptor(coreIoC, logSessionEventUseCase));
  }
}
