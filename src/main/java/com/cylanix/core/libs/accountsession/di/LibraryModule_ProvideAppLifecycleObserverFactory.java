/*
 * Provides the AppLifecycleObserver from LibraryModule given an ICoreIoC. get() fetches the IoC
 * from its provider, and the static helper calls the module, throwing if it returns null.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.AppLifecycleObserver;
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
public final class LibraryModule_ProvideAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideAppLifecycleObserverFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return provideAppLifecycleObserver(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideAppLifecycleObserverFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideAppLifecycleObserverFactory(module, coreIoCProvider);
  }

  /**
   * Static so callers already holding an ICoreIoC can get the observer without building a factory.
   * The module is asked again on every call.
   */
  public static AppLifecycleObserver provideAppLifecycleObserver(LibraryModule instance,
      ICoreIoC coreIoC) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleObserver(coreIoC));
  }
}
