package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the start page, read from the config unless a deferred deep link names another.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIModule_ProvidesStartingUrlFactory implements Factory<StartingUrl> {
  private final UIModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<EventBus> busProvider;

  public UIModule_ProvidesStartingUrlFactory(UIModule module, Provider<ConfigProvider> configProviderProvider, Provider<EventBus> busProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.busProvider = busProvider;
  }

  @Override
  public StartingUrl get() {
    return providesStartingUrl(module, configProviderProvider.get(), busProvider.get());
  }

  public static UIModule_ProvidesStartingUrlFactory create(UIModule module, Provider<ConfigProvider> configProviderProvider, Provider<EventBus> busProvider) {
    return new UIModule_ProvidesStartingUrlFactory(module, configProviderProvider, busProvider);
  }

  public static StartingUrl providesStartingUrl(UIModule instance, ConfigProvider configProvider, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesStartingUrl(configProvider, bus));
  }
}
