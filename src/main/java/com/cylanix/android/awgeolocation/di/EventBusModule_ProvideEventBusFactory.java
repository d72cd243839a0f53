/*
 * Supplies the plain EventBus by calling EventBusModule.provideEventBus and rejecting a null
 * result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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

  // Throws a NullPointerException if the module method returns null.
  public static EventBus provideEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
