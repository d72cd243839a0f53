/*
 * Supplies LocationPresenter from the FutureEventBus binding, which is fetched inside get() and
 * passed to AppModule.providesLocationPresenter. The bus comes through a provider, so it is only
 * built when a presenter is requested, and a null presenter from the module becomes a
 * NullPointerException.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.location.LocationPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLocationPresenterFactory implements Factory<LocationPresenter> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesLocationPresenterFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public LocationPresenter get() {
    return providesLocationPresenter(module, busProvider.get());
  }

  public static AppModule_ProvidesLocationPresenterFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesLocationPresenterFactory(module, busProvider);
  }

  /**
   * Can be called without a factory: given a module and a bus, it runs the same module call and
   * null check as get().
   */
  public static LocationPresenter providesLocationPresenter(AppModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationPresenter(bus));
  }
}
