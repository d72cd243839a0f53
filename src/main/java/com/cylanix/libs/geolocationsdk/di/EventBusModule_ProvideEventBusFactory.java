/*
 * Supplies the EventBus binding by delegating to the module's provideEventBus method. Each get()
 * goes through the static provideEventBus, which rejects a null result. The factory keeps no
 * instance, so every get() call reaches the module again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(EventBusModule instance) {
    // A null bus from the module ends here as a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
