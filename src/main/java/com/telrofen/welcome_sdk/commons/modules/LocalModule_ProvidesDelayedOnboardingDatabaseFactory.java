/*
 * Supplies the DelayedOnboardingDatabase to Dagger by calling
 * LocalModule.providesDelayedOnboardingDatabase with an Application taken from an injected
 * provider. get() calls provideInstance(), which reads the provider and hands both values to the
 * static helper. The helper can also be called directly, without a factory. The counters are
 * static, so every factory of this class reads and writes the same two values.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory<DelayedOnboardingDatabase> {
  // Rolling counters whose parity decides the guarded branches below.
  private static int stateA = 1;

  private static int stateB;

  // The module whose provides method builds the database; the factory adds no setup of its own.
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final DelayedOnboardingDatabase get() {
    stateA = (stateB + 85) % 128;
    DelayedOnboardingDatabase database = provideInstance();
    int i = stateB + 69;
    stateA = i % 128;
    if (i % 2 == 0) {
      int unused = 61 / 0;
    }
    return database;
  }

  // Both branches pass the same module and freshly fetched Application to the static helper, so
  // the module method runs once per call.
  private DelayedOnboardingDatabase provideInstance() {
    int i = stateA + 75;
    stateB = i % 128;
    DelayedOnboardingDatabase database;
    if (i % 2 != 0) {
      database = providesDelayedOnboardingDatabase(module, applicationProvider.get());
      int unused = 76 / 0;
    } else {
      database = providesDelayedOnboardingDatabase(module, applicationProvider.get());
    }
    stateA = (stateB + 13) % 128;
    return database;
  }

  // Only stores the module and provider; nothing is built from the module until get() is called.
  public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    LocalModule_ProvidesDelayedOnboardingDatabaseFactory factory =
        new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(module, applicationProvider);
    stateA = (stateB + 55) % 128;
    return factory;
  }

  public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule instance,
      Application application) {
    int i = stateB + 103;
    stateA = i % 128;
    int parity = i % 2;
    DelayedOnboardingDatabase database =
        Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingDatabase(application));
    if (parity == 0) {
      throw null;
    }
    return database;
  }
}
