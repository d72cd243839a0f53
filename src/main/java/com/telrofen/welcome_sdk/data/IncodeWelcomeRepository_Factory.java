/*
 * Builds the repository for dependency injection. create stores two providers, and each get or
 * createRepository call pulls a local and a remote data source from them and hands both to
 * newInstance, which runs the repository constructor. The factory keeps no instance of its own, so
 * every call yields a new repository, and any single shared instance has to come from the
 * injection scope around it.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IncodeWelcomeRepository_Factory implements Factory {
  private static int primaryCounter = 1;
  private static int secondaryCounter;

  /**
   * Queried once per created repository, so the provider's own caching decides whether data
   * sources are shared between repositories.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public IncodeWelcomeRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Provider entry point; it returns exactly what createRepository builds.
   */
  @Override
  public final Object get() {
    primaryCounter = (secondaryCounter + 39) % 128;
    IncodeWelcomeRepository incodeWelcomeRepository;
    if (primaryCounter % 2 == 0) {
      incodeWelcomeRepository = createRepository();
      int i = 9 / 0;
    } else {
      incodeWelcomeRepository = createRepository();
    }
    return incodeWelcomeRepository;
  }

  public final IncodeWelcomeRepository createRepository() {
    primaryCounter = (secondaryCounter + 103) % 128;
    // Java evaluates arguments left to right, so the local provider is read before the remote one
    // and any side effects of their get calls happen in that order.
    IncodeWelcomeRepository incodeWelcomeRepository = newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    secondaryCounter = (primaryCounter + 37) % 128;
    if (secondaryCounter % 2 != 0) {
      int i = 18 / 0;
    }
    return incodeWelcomeRepository;
  }

  /**
   * Static entry point for generated component code; it only wraps the providers and resolves
   * nothing until get is called.
   */
  public static IncodeWelcomeRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    IncodeWelcomeRepository_Factory incodeWelcomeRepository_Factory = new IncodeWelcomeRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    secondaryCounter = (primaryCounter + 69) % 128;
    if (secondaryCounter % 2 != 0) {
      int i = 72 / 0;
    }
    return incodeWelcomeRepository_Factory;
  }

  /**
   * Builds directly from data sources already at hand, bypassing the providers entirely.
   */
  public static IncodeWelcomeRepository newInstance(LocalDataSource localDataSource,
      RemoteDataSource remoteDataSource) {
    IncodeWelcomeRepository incodeWelcomeRepository = new IncodeWelcomeRepository(localDataSource, remoteDataSource);
    primaryCounter = (secondaryCounter + 71) % 128;
    return incodeWelcomeRepository;
  }
}
