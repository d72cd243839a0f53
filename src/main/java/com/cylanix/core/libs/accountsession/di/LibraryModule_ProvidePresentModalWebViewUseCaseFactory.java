/*
 * Creates the general PresentModalWebViewUseCase from the core IoC container, a coroutine scope
 * and an ICoreWebViewFactory via LibraryModule.providePresentModalWebViewUseCase. It sits at the
 * bottom of the modal chain. The session-specific modal use case consumes what this returns, and
 * the onboarding use case consumes that in turn.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.ICoreWebViewFactory;
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase;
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
public final class LibraryModule_ProvidePresentModalWebViewUseCaseFactory implements Factory<PresentModalWebViewUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICoreWebViewFactory> coreWebViewFactoryProvider;

  public LibraryModule_ProvidePresentModalWebViewUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreWebViewFactoryProvider = coreWebViewFactoryProvider;
  }

  @Override
  public PresentModalWebViewUseCase get() {
    // Each call resolves all three providers anew and asks the module for a result; repeated get()
    // calls therefore repeat the module work unless something outside this class caches it.
    return providePresentModalWebViewUseCase(module, coreIoCProvider.get(), coroutineScopeProvider.get(), coreWebViewFactoryProvider.get());
  }

  public static LibraryModule_ProvidePresentModalWebViewUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider) {
    return new LibraryModule_ProvidePresentModalWebViewUseCaseFactory(module, coreIoCProvider, coroutineScopeProvider, coreWebViewFactoryProvider);
  }

  public static PresentModalWebViewUseCase providePresentModalWebViewUseCase(LibraryModule instance,
      ICoreIoC coreIoC, CoroutineScope coroutineScope,
      ICoreWebViewFactory iCoreWebViewFactory) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // letting it propagate.
    return Preconditions.checkNotNullFromProvides(instance.providePresentModalWebViewUseCase(coreIoC, coroutineScope, iCoreWebViewFactory));
  }
}
