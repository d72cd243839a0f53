/*
 * Dagger factory that asks RCModule for the RealityPresenter, wiring it to a FutureEventBus and
 * the IStateStore.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.RealityPresenter;
import com.cylanix.sportsbook.core.data.IStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RCModule_ProvideRealityPresenterFactory implements Factory<RealityPresenter> {
  private final RCModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<IStateStore> stateStoreProvider;

  public RCModule_ProvideRealityPresenterFactory(RCModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<IStateStore> stateStoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public RealityPresenter get() {
    // The bus is resolved before the state store; both are fetched afresh on each get(), and the
    // module method runs every time.
    return provideRealityPresenter(module, eventBusProvider.get(), stateStoreProvider.get());
  }

  public static RCModule_ProvideRealityPresenterFactory create(RCModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<IStateStore> stateStoreProvider) {
    // Static alternative to the constructor with the same three arguments.
    return new RCModule_ProvideRealityPresenterFactory(module, eventBusProvider, stateStoreProvider);
  }

  public static RealityPresenter provideRealityPresenter(RCModule instance,
      FutureEventBus eventBus, IStateStore stateStore) {
    // checkNotNullFromProvides turns a null presenter from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRealityPresenter(eventBus, stateStore));
  }
}
