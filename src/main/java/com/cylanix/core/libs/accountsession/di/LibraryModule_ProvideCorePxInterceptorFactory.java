/*
 * Supplies an OkHttp Interceptor that LibraryModule.provideCorePxInterceptor builds from the
 * ICoreIoC its provider returns. The QualifierMetadata entry marks the binding as @Named, which is
 * how the graph tells this Interceptor apart from other Interceptor bindings such as the DeltaT
 * one.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideCorePxInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideCorePxInterceptorFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  /**
   * Each call asks the ICoreIoC provider again and builds an interceptor through the module.
   * Nothing is stored in this class between calls.
   */
  @Override
  public Interceptor get() {
    return provideCorePxInterceptor(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideCorePxInterceptorFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideCorePxInterceptorFactory(module, coreIoCProvider);
  }

  public static Interceptor provideCorePxInterceptor(LibraryModule instance, ICoreIoC coreIoC) {
    return Preconditions.checkNotNullFromProvides(instance.provideCorePxInterceptor(coreIoC));
  }
}
