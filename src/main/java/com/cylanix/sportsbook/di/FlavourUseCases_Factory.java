package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;
import com.cylanix.sportsbook.updates.DeprecationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds FlavourUseCases with its no-argument constructor, then fills its three use cases as
 * fields through FlavourUseCases_MembersInjector's static setters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourUseCases_Factory implements Factory<FlavourUseCases> {
  private final Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider;

  private final Provider<DeprecationUseCase> deprecationUseCaseProvider;

  private final Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider;

  public FlavourUseCases_Factory(
      Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider,
      Provider<DeprecationUseCase> deprecationUseCaseProvider,
      Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider) {
    this.clientAuthFailureUseCaseProvider = clientAuthFailureUseCaseProvider;
    this.deprecationUseCaseProvider = deprecationUseCaseProvider;
    this.restrictNonUSAccessUseCaseProvider = restrictNonUSAccessUseCaseProvider;
  }

  @Override
  public FlavourUseCases get() {
    FlavourUseCases instance = newInstance();
    FlavourUseCases_MembersInjector.injectClientAuthFailureUseCase(instance, clientAuthFailureUseCaseProvider.get());
    FlavourUseCases_MembersInjector.injectDeprecationUseCase(instance, deprecationUseCaseProvider.get());
    FlavourUseCases_MembersInjector.injectRestrictNonUSAccessUseCase(instance, restrictNonUSAccessUseCaseProvider.get());
    return instance;
  }

  public static FlavourUseCases_Factory create(
      Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider,
      Provider<DeprecationUseCase> deprecationUseCaseProvider,
      Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider) {
    return new FlavourUseCases_Factory(clientAuthFailureUseCaseProvider, deprecationUseCaseProvider, restrictNonUSAccessUseCaseProvider);
  }

  public static FlavourUseCases newInstance() {
    return new FlavourUseCases();
  }
}
