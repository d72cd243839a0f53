/*
 * Supplies the FutureEventBus binding from the module's provideFutureEventBus method. The instance
 * get() and the static helper share one path, so a caller that holds a module but no factory gets
 * the same null check. Nothing is cached, so each call asks the module again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvideFutureEventBusFactory implements Factory<FutureEventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideFutureEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public FutureEventBus get() {
    return provideFutureEventBus(module);
  }

  public static EventBusModule_ProvideFutureEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideFutureEventBusFactory(module);
  }

  public static FutureEventBus provideFutureEventBus(EventBusModule instance) {
    // A null return from the module ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFutureEventBus());
  }
}
