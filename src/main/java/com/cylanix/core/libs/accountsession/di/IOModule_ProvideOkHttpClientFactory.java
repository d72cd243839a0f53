/*
 * Assembles the OkHttpClient by fetching four interceptors and passing them to
 * IOModule.provideOkHttpClient: basic auth, deltaT, corePx and logging. The client is rejected if
 * it is null. The providers are read on each get(), not at construction.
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
public final class IOModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IOModule module;

  /**
   * All four interceptor providers share the type Provider<Interceptor>, so the compiler cannot
   * catch two of them swapped. Correct wiring rests on argument position matching the module
   * method's parameter order.
   */
  private final Provider<Interceptor> basicAuthInterceptorProvider;

  private final Provider<Interceptor> deltaTInterceptorProvider;

  private final Provider<Interceptor> corePxInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public IOModule_ProvideOkHttpClientFactory(IOModule module,
      Provider<Interceptor> basicAuthInterceptorProvider,
      Provider<Interceptor> deltaTInterceptorProvider,
      Provider<Interceptor> corePxInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.deltaTInterceptorProvider = deltaTInterceptorProvider;
    this.corePxInterceptorProvider = corePxInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments keep the order the constructor took them: basic auth, deltaT, corePx, logging.
    // Reordering them here alone would feed one interceptor into another's slot.
    return provideOkHttpClient(module, basicAuthInterceptorProvider.get(), deltaTInterceptorProvider.get(), corePxInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static IOModule_ProvideOkHttpClientFactory create(IOModule module,
      Provider<Interceptor> basicAuthInterceptorProvider,
      Provider<Interceptor> deltaTInterceptorProvider,
      Provider<Interceptor> corePxInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new IOModule_ProvideOkHttpClientFactory(module, basicAuthInterceptorProvider, deltaTInterceptorProvider, corePxInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Static entry point that lets a caller with the four interceptors in hand build the client
   * without a factory. A null result becomes a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(IOModule instance,
      Interceptor basicAuthInterceptor, Interceptor deltaTInterceptor,
      Interceptor corePxInterceptor, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(basicAuthInterceptor, deltaTInterceptor, corePxInterceptor, loggingInterceptor));
  }
}
