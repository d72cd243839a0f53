/*
 * Supplies a LogEventUseCase, a type from the accountcommon package, by passing the ICoreIoC from
 * its provider to LibraryModule.provideLogEventUseCase. get() resolves the provider and forwards
 * to the static method, which calls the module and rejects null.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideLogEventUseCaseFactory implements Factory<LogEventUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideLogEventUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public LogEventUseCase get() {
    // The ICoreIoC is fetched on each call and nothing is kept, so every call goes back to the
    // module.
    return provideLogEventUseCase(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideLogEventUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideLogEventUseCaseFactory(module, coreIoCProvider);
  }

  public static LogEventUseCase provideLogEventUseCase(LibraryModule instance, ICoreIoC coreIoC) {
    // Raises NullPointerException if the module returns null, so consumers never receive a null
    // LogEventUseCase.
    return Preconditions.checkNotNullFromProvides(instance.provideLogEventUseCase(coreIoC));
  }
}
