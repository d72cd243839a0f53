/*
 * Builds the OkHttpClient binding from LibraryModule and three Interceptor providers. get()
 * resolves the basic auth, deltaT and corePx interceptors in that order. It passes them to the
 * static provideOkHttpClient, which forwards them to the module and rejects a null client. No
 * client is kept here, so every get() returns whatever the module builds on that call.
 */
package com.cylanix.core.libs.accountsession.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LibraryModule module;

  // All three interceptor providers share the type Provider<Interceptor>, so the compiler cannot
  // catch two of them being swapped in the constructor or in create(). Argument position alone
  // decides which interceptor reaches each module parameter.
  private final Provider<Interceptor> basicAuthInterceptorProvider;

  private final Provider<Interceptor> deltaTInterceptorProvider;

  private final Provider<Interceptor> corePxInterceptorProvider;

  public LibraryModule_ProvideOkHttpClientFactory(LibraryModule module,
      Provider<Interceptor> basicAuthInterceptorProvider,
      Provider<Interceptor> deltaTInterceptorProvider,
      Provider<Interceptor> corePxInterceptorProvider) {
    this.module = module;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.deltaTInterceptorProvider = deltaTInterceptorProvider;
    this.corePxInterceptorProvider = corePxInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, basicAuthInterceptorProvider.get(), deltaTInterceptorProvider.get(), corePxInterceptorProvider.get());
  }

  public static LibraryModule_ProvideOkHttpClientFactory create(LibraryModule module,
      Provider<Interceptor> basicAuthInterceptorProvider,
      Provider<Interceptor> deltaTInterceptorProvider,
      Provider<Interceptor> corePxInterceptorProvider) {
    return new LibraryModule_ProvideOkHttpClientFactory(module, basicAuthInterceptorProvider, deltaTInterceptorProvider, corePxInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(LibraryModule module,
      Interceptor basicAuthInterceptor, Interceptor deltaTInterceptor,
      Interceptor corePxInterceptor) {
    // Throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(basicAuthInterceptor, deltaTInterceptor, corePxInterceptor));
  }
}
