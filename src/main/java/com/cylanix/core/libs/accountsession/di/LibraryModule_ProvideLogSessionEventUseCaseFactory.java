/*
 * Supplies a LogSessionEventUseCase built from a LogEventUseCase, the same type that
 * LibraryModule.provideLogEventUseCase returns. get() pulls the LogEventUseCase from its provider
 * and forwards it to the static method, which calls provideLogSessionEventUseCase on the module
 * and rejects a null result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideLogSessionEventUseCaseFactory implements Factory<LogSessionEventUseCase> {
  private final LibraryModule module;

  /**
   * A Provider and not a value, so the LogEventUseCase is only resolved when a session logger is
   * requested.
   */
  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideLogSessionEventUseCaseFactory(LibraryModule module,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public LogSessionEventUseCase get() {
    // No caching here; each call resolves the LogEventUseCase and asks the module for a new
    // LogSessionEventUseCase.
    return provideLogSessionEventUseCase(module, logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideLogSessionEventUseCaseFactory create(LibraryModule module,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideLogSessionEventUseCaseFactory(module, logEventUseCaseProvider);
  }

  public static LogSessionEventUseCase provideLogSessionEventUseCase(LibraryModule instance,
      LogEventUseCase logEventUseCase) {
    // A null return from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLogSessionEventUseCase(logEventUseCase));
  }
}
