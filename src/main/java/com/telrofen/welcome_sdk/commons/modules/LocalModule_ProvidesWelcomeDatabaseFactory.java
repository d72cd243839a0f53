/*
 * Produces the WelcomeDatabase binding for Dagger by calling LocalModule.providesWelcomeDatabase
 * with the Application from an injected provider. The constructor and create() only store the
 * module and provider. get() sends control through provideInstance() to the static helper, which
 * runs the module method and null-checks what it returns. Every method except the constructor
 * updates the two static counters, whether it is an instance or a static method.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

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
public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory<WelcomeDatabase> {
  // Rolling counters whose parity decides the guarded branches below.
  private static int stateA = 1;

  private static int stateB;

  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Both branches get the database the same way, through one provideInstance() call, so the module
  // is invoked once per get().
  @Override
  public final WelcomeDatabase get() {
    int i = stateB + 37;
    stateA = i % 128;
    WelcomeDatabase database;
    if (i % 2 == 0) {
      database = provideInstance();
      int unused = 94 / 0;
    } else {
      database = provideInstance();
    }
    return database;
  }

  private WelcomeDatabase provideInstance() {
    stateB = (stateA + 123) % 128;
    WelcomeDatabase database = providesWelcomeDatabase(module, applicationProvider.get());
    int i = stateA + 77;
    stateB = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return database;
  }

  public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    LocalModule_ProvidesWelcomeDatabaseFactory factory =
        new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
    stateA = (stateB + 49) % 128;
    return factory;
  }

  // Public and static so the module method and its null check can be run without building a
  // factory.
  public static WelcomeDatabase providesWelcomeDatabase(LocalModule instance,
      Application application) {
    int i = stateA + 79;
    stateB = i % 128;
    int parity = i % 2;
    WelcomeDatabase database =
        Preconditions.checkNotNullFromProvides(instance.providesWelcomeDatabase(application));
    if (parity != 0) {
      throw null;
    }
    int next = stateB + 21;
    stateA = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return database;
  }
}
