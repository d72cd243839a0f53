/*
 * Supplies the RetrofitFactory for the library scope. get() resolves the core IoC container right
 * away, wraps the OkHttpClient provider in a caching Lazy, and passes both to
 * LibraryModule.provideNetworkApiFactory. The static create and provide methods let a component
 * either hold this factory or call the module method directly.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideNetworkApiFactoryFactory implements Factory<RetrofitFactory> {
  private final LibraryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideNetworkApiFactoryFactory(LibraryModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public RetrofitFactory get() {
    // DoubleCheck.lazy puts off the OkHttpClient lookup until the module's code first calls get()
    // on the Lazy, and that one client is reused afterwards; coreIoCProvider is instead resolved
    // here, before the module runs.
    return provideNetworkApiFactory(module, DoubleCheck.lazy(okHttpClientProvider), coreIoCProvider.get());
  }

  public static LibraryModule_ProvideNetworkApiFactoryFactory create(LibraryModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideNetworkApiFactoryFactory(module, okHttpClientProvider, coreIoCProvider);
  }

  public static RetrofitFactory provideNetworkApiFactory(LibraryModule instance,
      Lazy<OkHttpClient> okHttpClient, ICoreIoC coreIoC) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null RetrofitFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkApiFactory(okHttpClient, coreIoC));
  }
}
