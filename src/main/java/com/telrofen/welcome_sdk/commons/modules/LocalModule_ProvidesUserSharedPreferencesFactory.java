/*
 * Hands Dagger the user SharedPreferences that LocalModule.providesUserSharedPreferences creates
 * for the Application from an injected provider. get() forwards to provideInstance(), which
 * fetches the Application and calls the static helper. The helper then null-checks the module's
 * result. Each get() repeats both lookups, because the factory stores no preferences object.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is scope metadata for the component; nothing in this class keeps the result or limits
 * how many are created.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  // Rolling counters whose parity decides the guarded branches below.
  private static int stateA = 1;

  private static int stateB;

  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final SharedPreferences get() {
    int i = stateB + 17;
    stateA = i % 128;
    if (i % 2 == 0) {
      provideInstance();
      throw null;
    }
    return provideInstance();
  }

  private SharedPreferences provideInstance() {
    stateA = (stateB + 87) % 128;
    // The Application is fetched here rather than in the constructor, so building the factory
    // never resolves it.
    SharedPreferences preferences = providesUserSharedPreferences(module, applicationProvider.get());
    int i = stateA + 125;
    stateB = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return preferences;
  }

  public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    LocalModule_ProvidesUserSharedPreferencesFactory factory =
        new LocalModule_ProvidesUserSharedPreferencesFactory(module, applicationProvider);
    stateB = (stateA + 47) % 128;
    return factory;
  }

  public static SharedPreferences providesUserSharedPreferences(LocalModule instance,
      Application application) {
    int i = stateA + 29;
    stateB = i % 128;
    int parity = i % 2;
    SharedPreferences preferences =
        Preconditions.checkNotNullFromProvides(instance.providesUserSharedPreferences(application));
    if (parity != 0) {
      int unused = 78 / 0;
    }
    return preferences;
  }
}
