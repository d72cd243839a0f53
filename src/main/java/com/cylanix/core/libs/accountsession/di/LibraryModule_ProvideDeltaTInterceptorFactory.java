/*
 * Supplies a @Named OkHttp Interceptor built by LibraryModule.provideDeltaTInterceptor from an
 * IDeltaTStore. The store comes from its provider on every get() call, and the module's result is
 * checked for null before being returned.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;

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
public final class LibraryModule_ProvideDeltaTInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  /**
   * Provider of the IDeltaTStore that the interceptor is built from. It is read only inside get(),
   * so no store is requested when this factory is created.
   */
  private final Provider<IDeltaTStore> deltaTStoreProvider;

  public LibraryModule_ProvideDeltaTInterceptorFactory(LibraryModule module,
      Provider<IDeltaTStore> deltaTStoreProvider) {
    this.module = module;
    this.deltaTStoreProvider = deltaTStoreProvider;
  }

  @Override
  public Interceptor get() {
    return provideDeltaTInterceptor(module, deltaTStoreProvider.get());
  }

  public static LibraryModule_ProvideDeltaTInterceptorFactory create(LibraryModule module,
      Provider<IDeltaTStore> deltaTStoreProvider) {
    return new LibraryModule_ProvideDeltaTInterceptorFactory(module, deltaTStoreProvider);
  }

  public static Interceptor provideDeltaTInterceptor(LibraryModule instance,
      IDeltaTStore deltaTStore) {
    // A null interceptor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeltaTInterceptor(deltaTStore));
  }
}
