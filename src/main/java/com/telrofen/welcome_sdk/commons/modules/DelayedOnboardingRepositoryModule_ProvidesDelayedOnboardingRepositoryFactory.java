/*
 * Provides a DelayedOnboardingRepository built from two inputs: a DelayedOnboardingDatabase and
 * the Application. get() pulls both from their providers and passes them, with the stored module,
 * to the static providesDelayedOnboardingRepository. That static method rejects a null result and
 * can be called directly with values the caller already has. The binding is tagged
 * ApplicationScope, yet this class caches nothing, so each get() builds the repository again
 * through the module.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory<DelayedOnboardingRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  /**
   * Supplies the Application that the module method receives as its second argument.
   */
  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedOnboardingRepository get() {
    // Java evaluates arguments left to right, so the database is requested before the Application.
    // If dbProvider throws, the Application lookup never happens.
    return providesDelayedOnboardingRepository(module, dbProvider.get(), applicationProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, dbProvider, applicationProvider);
  }

  public static DelayedOnboardingRepository providesDelayedOnboardingRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db,
      Application application) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingRepository(db, application));
  }
}
