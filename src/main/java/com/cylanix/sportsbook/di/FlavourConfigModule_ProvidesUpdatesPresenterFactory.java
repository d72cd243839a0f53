package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.updates.UpdatesPresenter;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlavourConfigModule_ProvidesUpdatesPresenterFactory implements Factory<UpdatesPresenter> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  public FlavourConfigModule_ProvidesUpdatesPresenterFactory(FlavourConfigModule module,
      Provider<FutureEventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UpdatesPresenter get() {
    return providesUpdatesPresenter(module, eventBusProvider.get());
  }

  public static FlavourConfigModule_ProvidesUpdatesPresenterFactory create(
      FlavourConfigModule module, Provider<FutureEventBus> eventBusProvider) {
    return new FlavourConfigModule_ProvidesUpdatesPresenterFactory(module, eventBusProvider);
  }

  public static UpdatesPresenter providesUpdatesPresenter(FlavourConfigModule instance,
      FutureEventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdatesPresenter(eventBus));
  }
}
