/*
 * Produces the IRealityCheckCallback that RCModule builds around a StickyEventBus. It takes the
 * bus from its provider on each get() and turns a null result into an exception.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata; get() calls the module each time, so one shared callback
 * depends on caching outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCModule_ProvideIRealityCheckCallbackFactory implements Factory<IRealityCheckCallback> {
  private final RCModule module;

  /**
   * The bus is pulled lazily, so no StickyEventBus is resolved until a callback is requested.
   */
  private final Provider<StickyEventBus> eventBusProvider;

  public RCModule_ProvideIRealityCheckCallbackFactory(RCModule module,
      Provider<StickyEventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public IRealityCheckCallback get() {
    // eventBusProvider.get() runs before the module method, so a failure resolving the bus
    // surfaces before any callback is built.
    return provideIRealityCheckCallback(module, eventBusProvider.get());
  }

  public static RCModule_ProvideIRealityCheckCallbackFactory create(RCModule module,
      Provider<StickyEventBus> eventBusProvider) {
    return new RCModule_ProvideIRealityCheckCallbackFactory(module, eventBusProvider);
  }

  public static IRealityCheckCallback provideIRealityCheckCallback(RCModule instance,
      StickyEventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRealityCheckCallback(eventBus));
  }
}
