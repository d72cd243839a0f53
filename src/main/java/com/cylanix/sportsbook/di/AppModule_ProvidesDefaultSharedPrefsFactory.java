package com.cylanix.sportsbook.di;

import com.cylanix.arch.prefstore.KeyValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesDefaultSharedPrefsFactory implements Factory<KeyValueStore> {
  private final AppModule module;

  public AppModule_ProvidesDefaultSharedPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public KeyValueStore get() {
    return providesDefaultSharedPrefs(module);
  }

  public static AppModule_ProvidesDefaultSharedPrefsFactory create(AppModule module) {
    return new AppModule_ProvidesDefaultSharedPrefsFactory(module);
  }

  public static KeyValueStore providesDefaultSharedPrefs(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultSharedPrefs());
  }
}
