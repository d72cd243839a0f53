/*
 * Produces an IKeyProvider from LibraryModule using algorithm parameters and a
 * LogSessionEventUseCase, both pulled from injected Providers. create builds the factory, and get
 * resolves the two providers and calls the static providesKeyProvider. That method in turn calls
 * the module and rejects a null result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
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
public final class LibraryModule_ProvidesKeyProviderFactory implements Factory<IKeyProvider> {
  private final LibraryModule module;

  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  /**
   * Kept as a Provider so the use case is resolved only when get runs, not when the factory is
   * constructed.
   */
  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvidesKeyProviderFactory(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public IKeyProvider get() {
    // algorithmParametersProvider is queried before logSessionEventUseCaseProvider. An exception
    // from the first ends the call before the second is touched, and the module method is then
    // never reached.
    return providesKeyProvider(module, algorithmParametersProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvidesKeyProviderFactory create(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvidesKeyProviderFactory(module, algorithmParametersProvider, logSessionEventUseCaseProvider);
  }

  public static IKeyProvider providesKeyProvider(LibraryModule instance,
      IAlgorithmParameters algorithmParameters, LogSessionEventUseCase logSessionEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesKeyProvider(algorithmParameters, logSessionEventUseCase));
  }
}
