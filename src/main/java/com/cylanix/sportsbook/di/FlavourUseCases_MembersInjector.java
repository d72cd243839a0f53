/*
 * Fills the three use-case fields of a FlavourUseCases object after it has been constructed.
 * injectMembers draws one value from each provider and passes it to a static setter that writes
 * the field directly, so the target fields must stay non-private and in this package. The static
 * setters also let a component inject a single field with a value it has already resolved.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;
import com.cylanix.sportsbook.updates.DeprecationUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlavourUseCases_MembersInjector implements MembersInjector<FlavourUseCases> {
  private final Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider;

  private final Provider<DeprecationUseCase> deprecationUseCaseProvider;

  private final Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider;

  public FlavourUseCases_MembersInjector(
      Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider,
      Provider<DeprecationUseCase> deprecationUseCaseProvider,
      Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider) {
    this.clientAuthFailureUseCaseProvider = clientAuthFailureUseCaseProvider;
    this.deprecationUseCaseProvider = deprecationUseCaseProvider;
    this.restrictNonUSAccessUseCaseProvider = restrictNonUSAccessUseCaseProvider;
  }

  /**
   * Providers are called in a fixed order (client-auth failure, deprecation, then non-US
   * restriction), so any construction triggered by get() happens in that order. Calling this again
   * replaces all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FlavourUseCases instance) {
    injectClientAuthFailureUseCase(instance, clientAuthFailureUseCaseProvider.get());
    injectDeprecationUseCase(instance, deprecationUseCaseProvider.get());
    injectRestrictNonUSAccessUseCase(instance, restrictNonUSAccessUseCaseProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, linking the setter to its target
   * field.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.clientAuthFailureUseCase")
  public static void injectClientAuthFailureUseCase(FlavourUseCases instance,
      ClientAuthFailureUseCase clientAuthFailureUseCase) {
    instance.clientAuthFailureUseCase = clientAuthFailureUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.deprecationUseCase")
  public static void injectDeprecationUseCase(FlavourUseCases instance,
      DeprecationUseCase deprecationUseCase) {
    instance.deprecationUseCase = deprecationUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.restrictNonUSAccessUseCase")
  public static void injectRestrictNonUSAccessUseCase(FlavourUseCases instance,
      RestrictNonUSAccessUseCase restrictNonUSAccessUseCase) {
    instance.restrictNonUSAccessUseCase = restrictNonUSAccessUseCase;
  }
}
