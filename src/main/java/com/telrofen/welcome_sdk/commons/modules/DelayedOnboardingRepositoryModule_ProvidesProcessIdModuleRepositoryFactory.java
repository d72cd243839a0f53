/*
 * Provides a ProcessIdModuleRepository to the object graph, built from a
 * DelayedOnboardingDatabase. get() fetches the database from dbProvider on each call and passes
 * it, together with the stored module, to the static providesProcessIdModuleRepository. That
 * static method null-checks the module's result and can also be called directly. ApplicationScope
 * appears only as metadata, because this class keeps no instance and repeats the module call on
 * every get().
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory<ProcessIdModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProcessIdModuleRepository get() {
    // Because the database provider is queried at call time, constructing this factory has no
    // effect on the database.
    return providesProcessIdModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, dbProvider);
  }

  public static ProcessIdModuleRepository providesProcessIdModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // If the module method yields null, this throws a NullPointerException so callers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesProcessIdModuleRepository(db));
  }
}
