/*
 * Provides a SelfieScanModuleRepository to the object graph. get() retrieves a
 * DelayedOnboardingDatabase from dbProvider and hands it, with the stored module, to the static
 * providesSelfieScanModuleRepository. That static method calls the module and null-checks the
 * result. The class is tagged with ApplicationScope, yet it holds no repository itself, so
 * repeated get() calls each go through the module method again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory<SelfieScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SelfieScanModuleRepository get() {
    // The database lookup is delayed until this call, so the factory can be created before its
    // provider can deliver.
    return providesSelfieScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, dbProvider);
  }

  public static SelfieScanModuleRepository providesSelfieScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // A null result from the module method throws a NullPointerException here instead of
    // propagating.
    return Preconditions.checkNotNullFromProvides(instance.providesSelfieScanModuleRepository(db));
  }
}
