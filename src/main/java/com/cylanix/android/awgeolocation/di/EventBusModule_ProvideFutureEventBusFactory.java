/*
 * Supplies the FutureEventBus by calling EventBusModule.provideFutureEventBus and rejecting a null
 * result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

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

  // Throws a NullPointerException if the module method returns null.
  public static FutureEventBus provideFutureEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFutureEventBus());
  }
}
