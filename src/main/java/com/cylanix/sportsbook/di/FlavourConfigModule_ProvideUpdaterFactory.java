package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.updates.Updater;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlavourConfigModule_ProvideUpdaterFactory implements Factory<Updater> {
  private final FlavourConfigModule module;

  public FlavourConfigModule_ProvideUpdaterFactory(FlavourConfigModule module) {
    this.module = module;
  }

  @Override
  public Updater get() {
    return provideUpdater(module);
  }

  public static FlavourConfigModule_ProvideUpdaterFactory create(FlavourConfigModule module) {
    return new FlavourConfigModule_ProvideUpdaterFactory(module);
  }

  public static Updater provideUpdater(FlavourConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdater());
  }
}
