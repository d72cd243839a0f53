/*
 * Supplies AppExperienceSwitcher from the plain EventBus binding, not the FutureEventBus taken by
 * several sibling factories, so changing the parameter type would bind a different dependency.
 * get() resolves the bus and defers to the static method, which calls the module and throws
 * NullPointerException if it returns null.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppExperienceSwitcherFactory implements Factory<AppExperienceSwitcher> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesAppExperienceSwitcherFactory(AppModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AppExperienceSwitcher get() {
    // Each call resolves the bus again and asks the module for a switcher again.
    return providesAppExperienceSwitcher(module, busProvider.get());
  }

  public static AppModule_ProvidesAppExperienceSwitcherFactory create(AppModule module,
      Provider<EventBus> busProvider) {
    return new AppModule_ProvidesAppExperienceSwitcherFactory(module, busProvider);
  }

  public static AppExperienceSwitcher providesAppExperienceSwitcher(AppModule instance,
      EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppExperienceSwitcher(bus));
  }
}
