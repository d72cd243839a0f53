/*
 * Provides a CombinedConsentModuleRepository to the object graph. get() takes a
 * DelayedOnboardingDatabase from dbProvider and passes it, with the stored module, to the static
 * providesCombinedConsentModuleRepository. That static method can also be called directly by code
 * that already holds a database. The ScopeMetadata tags the binding with ApplicationScope, but
 * this class keeps no instance of its own, so each get() call runs the module method again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory implements Factory<CombinedConsentModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CombinedConsentModuleRepository get() {
    // The database is looked up on every call rather than in the constructor, so building this
    // factory does not open or resolve the database.
    return providesCombinedConsentModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(module, dbProvider);
  }

  public static CombinedConsentModuleRepository providesCombinedConsentModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // A null returned by the module method throws a NullPointerException here, so it never reaches
    // an injection site as a missing repository.
    return Preconditions.checkNotNullFromProvides(instance.providesCombinedConsentModuleRepository(db));
  }
}
