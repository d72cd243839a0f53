/*
 * Builds SelfieScanModuleRepository objects for Dagger. get() asks the held provider for a
 * DelayedOnboardingDatabase on each call and passes it to newInstance(), which constructs a new
 * repository. create() is the static way to build the factory from a provider, and newInstance()
 * bypasses the provider when the database is already known.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfieScanModuleRepository_Factory implements Factory<SelfieScanModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SelfieScanModuleRepository get() {
    // The factory keeps no repository, so every call constructs a new one.
    return newInstance(dbProvider.get());
  }

  public static SelfieScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new SelfieScanModuleRepository_Factory(dbProvider);
  }

  public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new SelfieScanModuleRepository(db);
  }
}
