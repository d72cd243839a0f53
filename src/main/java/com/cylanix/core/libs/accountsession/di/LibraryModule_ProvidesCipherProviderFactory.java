/*
 * Supplies CipherProvider for dependency injection by delegating to
 * LibraryModule.providesCipherProvider with IAlgorithmParameters and a LogSessionEventUseCase.
 * get() pulls both from their Providers at call time, then the static helper calls the module and
 * rejects a null result. The class itself stores no CipherProvider, so each get() invokes the
 * module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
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
public final class LibraryModule_ProvidesCipherProviderFactory implements Factory<CipherProvider> {
  private final LibraryModule module;

  /**
   * IAlgorithmParameters is the type LibraryModule_ProvidesAlgorithmParametersFactory produces;
   * this Provider is asked for it once per get().
   */
  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvidesCipherProviderFactory(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public CipherProvider get() {
    // Arguments are evaluated left to right, so the algorithm parameters are resolved before the
    // logging use case. If the first throws, the second is never requested.
    return providesCipherProvider(module, algorithmParametersProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvidesCipherProviderFactory create(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvidesCipherProviderFactory(module, algorithmParametersProvider, logSessionEventUseCaseProvider);
  }

  public static CipherProvider providesCipherProvider(LibraryModule instance,
      IAlgorithmParameters algorithmParameters, LogSessionEventUseCase logSessionEventUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCipherProvider(algorithmParameters, logSessionEventUseCase));
  }
}
