/*
 * Supplies the StickyEventBus by calling EventBusModule.providesStickyEventBus and rejecting a
 * null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;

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
public final class EventBusModule_ProvidesStickyEventBusFactory implements Factory<StickyEventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvidesStickyEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public StickyEventBus get() {
    return providesStickyEventBus(module);
  }

  public static EventBusModule_ProvidesStickyEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvidesStickyEventBusFactory(module);
  }

  // Throws a NullPointerException if the module method returns null.
  public static StickyEventBus providesStickyEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickyEventBus());
  }
}
