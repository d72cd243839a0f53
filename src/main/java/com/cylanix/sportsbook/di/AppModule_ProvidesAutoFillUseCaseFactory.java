/*
 * Builds AutoFillUseCase from five inputs: the event bus, a key-value store, the autofill
 * presenter, the state store and the app state provider. All five come from providers fetched
 * inside get() and then go to the module's providesAutoFillUseCase, whose result is returned only
 * if it is non-null. The Named qualifier metadata shows that at least one input of the module
 * method carries a javax.inject.Named qualifier, so the component has to supply the matching named
 * binding.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.data.IStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The javax.inject.Named entry tells Dagger a qualified binding is involved; the qualifier itself
 * sits on the module method, not in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvidesAutoFillUseCaseFactory implements Factory<AutoFillUseCase> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Filled with the AutoFillPresenter binding, the same type
   * AppModule_ProvidesAutoFillPresenterFactory produces.
   */
  private final Provider<AutoFillPresenter> presenterImpProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<AppStateProvider> appStateProvider;

  public AppModule_ProvidesAutoFillUseCaseFactory(AppModule module,
      Provider<EventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<AutoFillPresenter> presenterImpProvider, Provider<IStateStore> stateStoreProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.presenterImpProvider = presenterImpProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AutoFillUseCase get() {
    // The five providers are queried left to right before the module is called, so one throwing
    // provider stops the whole build and the module is never reached.
    return providesAutoFillUseCase(module, busProvider.get(), keyValueStoreProvider.get(), presenterImpProvider.get(), stateStoreProvider.get(), appStateProvider.get());
  }

  public static AppModule_ProvidesAutoFillUseCaseFactory create(AppModule module,
      Provider<EventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<AutoFillPresenter> presenterImpProvider, Provider<IStateStore> stateStoreProvider,
      Provider<AppStateProvider> appStateProvider) {
    return new AppModule_ProvidesAutoFillUseCaseFactory(module, busProvider, keyValueStoreProvider, presenterImpProvider, stateStoreProvider, appStateProvider);
  }

  public static AutoFillUseCase providesAutoFillUseCase(AppModule instance, EventBus bus,
      KeyValueStore keyValueStore, AutoFillPresenter presenterImp, IStateStore stateStore,
      AppStateProvider appStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoFillUseCase(bus, keyValueStore, presenterImp, stateStore, appStateProvider));
  }
}
