/*
 * Provides the IRefreshSessionUseCaseFactory, which the remote session store factory in this
 * package depends on. get() resolves the RetrofitFactory, a coroutine scope, a DateFormatter and
 * the session event logger. It passes them to LibraryModule.provideRefreshSessionUseCaseFactory.
 * Resolving the RetrofitFactory provider can in turn run the network factory, which defers its
 * OkHttpClient behind a Lazy.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;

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
public final class LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory implements Factory<IRefreshSessionUseCaseFactory> {
  private final LibraryModule module;

  /**
   * Resolved eagerly on every get(); the RetrofitFactory it returns may still not have built its
   * OkHttpClient yet.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The same logger type is also passed to the remote session store, so both bindings take it from
   * providers of one type.
   */
  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public IRefreshSessionUseCaseFactory get() {
    // The four providers are called in argument order before the module method; an exception in an
    // earlier one means the later ones are never resolved on that call.
    return provideRefreshSessionUseCaseFactory(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), dateFormatterProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory create(
      LibraryModule module, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory(module, retrofitFactoryProvider, coroutineScopeProvider, dateFormatterProvider, logSessionEventUseCaseProvider);
  }

  public static IRefreshSessionUseCaseFactory provideRefreshSessionUseCaseFactory(
      LibraryModule instance, RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      DateFormatter dateFormatter, LogSessionEventUseCase logSessionEventUseCase) {
    // The module must return a non-null factory; null triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshSessionUseCaseFactory(retrofitFactory, coroutineScope, dateFormatter, logSessionEventUseCase));
  }
}
