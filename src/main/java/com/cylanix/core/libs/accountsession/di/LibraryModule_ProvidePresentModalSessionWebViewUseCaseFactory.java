/*
 * Wraps the shared PresentModalWebViewUseCase together with an AccountSessionCoreWebViewPlugin and
 * a coroutine scope into a PresentModalSessionWebViewUseCase through
 * LibraryModule.providePresentModalSessionWebViewUseCase. The general modal use case comes from
 * its own factory, so resolving this binding first builds that one from the IoC container, scope
 * and web view factory. The result then feeds the onboarding factory. Each get() call resolves the
 * three providers and runs the module method again, as this class holds no cached value.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase;
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase;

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
public final class LibraryModule_ProvidePresentModalSessionWebViewUseCaseFactory implements Factory<PresentModalSessionWebViewUseCase> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Supplies the generic modal web view use case; it is resolved on every get() before the module
   * method is invoked.
   */
  private final Provider<PresentModalWebViewUseCase> presentModalWebViewUseCaseProvider;

  /**
   * Supplies the session plugin that the module pairs with the generic modal use case.
   */
  private final Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider;

  public LibraryModule_ProvidePresentModalSessionWebViewUseCaseFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PresentModalWebViewUseCase> presentModalWebViewUseCaseProvider,
      Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.presentModalWebViewUseCaseProvider = presentModalWebViewUseCaseProvider;
    this.accountSessionCoreWebViewPluginProvider = accountSessionCoreWebViewPluginProvider;
  }

  @Override
  public PresentModalSessionWebViewUseCase get() {
    // The arguments are resolved strictly left to right, so a scope failure surfaces before the
    // modal use case or plugin is touched.
    return providePresentModalSessionWebViewUseCase(module, coroutineScopeProvider.get(), presentModalWebViewUseCaseProvider.get(), accountSessionCoreWebViewPluginProvider.get());
  }

  public static LibraryModule_ProvidePresentModalSessionWebViewUseCaseFactory create(
      LibraryModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PresentModalWebViewUseCase> presentModalWebViewUseCaseProvider,
      Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider) {
    return new LibraryModule_ProvidePresentModalSessionWebViewUseCaseFactory(module, coroutineScopeProvider, presentModalWebViewUseCaseProvider, accountSessionCoreWebViewPluginProvider);
  }

  /**
   * This static form lets a component call the module directly with instances it already holds,
   * skipping the per-field providers.
   */
  public static PresentModalSessionWebViewUseCase providePresentModalSessionWebViewUseCase(
      LibraryModule instance, CoroutineScope coroutineScope,
      PresentModalWebViewUseCase presentModalWebViewUseCase,
      AccountSessionCoreWebViewPlugin accountSessionCoreWebViewPlugin) {
    // A null result from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresentModalSessionWebViewUseCase(coroutineScope, presentModalWebViewUseCase, accountSessionCoreWebViewPlugin));
  }
}
