/*
 * Supplies the session-expiry coordinator factory for dependency injection by delegating to
 * LibraryModule.provideSessionExpiryCoordinatorFactory with a LogSessionEventUseCase pulled from
 * its Provider. get() fetches that use case and passes it, with the module, to the static helper,
 * which calls the module and refuses a null result. No instance is kept between calls.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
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
public final class LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory implements Factory<ISessionExpiryCoordinatorFactory> {
  private final LibraryModule module;

  /**
   * Read once per get() call; the factory never stores the resolved use case.
   */
  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory(LibraryModule module,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public ISessionExpiryCoordinatorFactory get() {
    return provideSessionExpiryCoordinatorFactory(module, logSessionEventUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the module first and the Provider second.
   */
  public static LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory create(
      LibraryModule module,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory(module, logSessionEventUseCaseProvider);
  }

  public static ISessionExpiryCoordinatorFactory provideSessionExpiryCoordinatorFactory(
      LibraryModule instance, LogSessionEventUseCase logSessionEventUseCase) {
    // Throws NullPointerException if the module returns null; otherwise returns exactly what the
    // module built.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiryCoordinatorFactory(logSessionEventUseCase));
  }
}
