/*
 * Supplies an OkHttp Interceptor built from a LogSessionEventUseCase through
 * LibraryModule.provideLoggingInterceptor. get() resolves the use case from its provider and
 * passes it to the static provide method, which calls the module and fails on null. The
 * javax.inject.Named qualifier metadata records that a name takes part in this binding, which is
 * how a specific Interceptor can be chosen from others of the same type.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;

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
public final class LibraryModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  /**
   * Resolved lazily on each get(), so the logging use case is built only when an interceptor is
   * actually requested.
   */
  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideLoggingInterceptorFactory(LibraryModule module,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    // Returns whatever the module builds on this call; nothing here ensures one interceptor is
    // shared across calls.
    return provideLoggingInterceptor(module, logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideLoggingInterceptorFactory create(LibraryModule module,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideLoggingInterceptorFactory(module, logSessionEventUseCaseProvider);
  }

  public static Interceptor provideLoggingInterceptor(LibraryModule instance,
      LogSessionEventUseCase logSessionEventUseCase) {
    // NullPointerException is thrown if the module returns null, so a null Interceptor never
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(logSessionEventUseCase));
  }
}
