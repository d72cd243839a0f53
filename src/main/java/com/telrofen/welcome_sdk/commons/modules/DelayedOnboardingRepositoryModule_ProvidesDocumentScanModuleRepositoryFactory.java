/*
 * Provides a DocumentScanModuleRepository to the object graph from the DelayedOnboardingDatabase.
 * get() asks dbProvider for the database each time and forwards it, with the module, to the static
 * providesDocumentScanModuleRepository. That static method wraps the module call in a null check.
 * The ApplicationScope tag is only metadata here, because this class holds no cached repository
 * and every get() runs the module method again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory<DocumentScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentScanModuleRepository get() {
    // A fresh provider lookup happens on each call, so whatever the database provider returns at
    // that moment is what the repository is built from.
    return providesDocumentScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, dbProvider);
  }

  public static DocumentScanModuleRepository providesDocumentScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // A null returned by providesDocumentScanModuleRepository on the module throws a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentScanModuleRepository(db));
  }
}
