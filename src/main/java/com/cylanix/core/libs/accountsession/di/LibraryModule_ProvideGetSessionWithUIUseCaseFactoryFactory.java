/*
 * Builds the IGetSessionWithUIUseCaseFactory binding by handing off to LibraryModule. get() takes
 * one value from each of its three providers on every call and passes them, with the held module,
 * to the static provideGetSessionWithUIUseCaseFactory. That method calls the module and throws if
 * the module returns null. Nothing is cached here, so each get() asks the module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.l0_2;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryModule_ProvideGetSessionWithUIUseCaseFactoryFactory implements Factory<IGetSessionWithUIUseCaseFactory> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  // Supplies the l0_2 passed as the module's second argument. It has the same type as the values
  // from both coroutine scope factories in this document, so the type system alone does not stop
  // the wrong one being wired here.
  private final Provider<l0_2> coroutineScopeProvider;

  private final Provider<ICoreWebViewFactory> coreWebViewFactoryProvider;

  public LibraryModule_ProvideGetSessionWithUIUseCaseFactoryFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<l0_2> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreWebViewFactoryProvider = coreWebViewFactoryProvider;
  }

  @Override
  public IGetSessionWithUIUseCaseFactory get() {
    // Providers are read in parameter order: the IoC container, then the l0_2, then the web view
    // factory.
    return provideGetSessionWithUIUseCaseFactory(module, coreIoCProvider.get(), coroutineScopeProvider.get(), coreWebViewFactoryProvider.get());
  }

  public static LibraryModule_ProvideGetSessionWithUIUseCaseFactoryFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<l0_2> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider) {
    return new LibraryModule_ProvideGetSessionWithUIUseCaseFactoryFactory(module, coreIoCProvider, coroutineScopeProvider, coreWebViewFactoryProvider);
  }

  // Can also be called directly with values already in hand.
  // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
  // null, so a null result never reaches a consumer.
  public static IGetSessionWithUIUseCaseFactory provideGetSessionWithUIUseCaseFactory(
      LibraryModule module, ICoreIoC coreIoC, l0_2 coroutineScope,
      ICoreWebViewFactory coreWebViewFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideGetSessionWithUIUseCaseFactory(coreIoC, coroutineScope, coreWebViewFactory));
  }
}
