/*
 * Supplies a CalculateDeltaTUseCase by fetching a DateFormatter and a LogSessionEventUseCase from
 * their providers and passing them to LibraryModule.provideCalculateDeltaTUseCase, rejecting a
 * null result. No instance is cached, so every get() builds through the module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCalculateDeltaTUseCaseFactory implements Factory<CalculateDeltaTUseCase> {
  /**
   * The module that owns the construction logic; this class only gathers its arguments.
   */
  private final LibraryModule module;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideCalculateDeltaTUseCaseFactory(LibraryModule module,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.dateFormatterProvider = dateFormatterProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  /**
   * The DateFormatter is requested before the LogSessionEventUseCase. If the first provider fails,
   * the second is never asked and the module is not called.
   */
  @Override
  public CalculateDeltaTUseCase get() {
    return provideCalculateDeltaTUseCase(module, dateFormatterProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideCalculateDeltaTUseCaseFactory create(LibraryModule module,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideCalculateDeltaTUseCaseFactory(module, dateFormatterProvider, logSessionEventUseCaseProvider);
  }

  public static CalculateDeltaTUseCase provideCalculateDeltaTUseCase(LibraryModule instance,
      DateFormatter dateFormatter, LogSessionEventUseCase logSessionEventUseCase) {
    // Both arguments are forwarded unchanged. A null return from the module raises a
    // NullPointerException rather than being returned to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCalculateDeltaTUseCase(dateFormatter, logSessionEventUseCase));
  }
}
