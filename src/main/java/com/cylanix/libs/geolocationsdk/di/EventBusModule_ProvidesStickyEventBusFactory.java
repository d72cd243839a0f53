/*
 * Supplies the StickyEventBus binding by calling the module's providesStickyEventBus method. The
 * static create binds a new factory to one module, and each get() delegates to the static helper,
 * which null-checks the result. The factory holds no instance, so any single-instance behavior
 * under the recorded SdkScope depends on whatever holds it.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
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

  public static StickyEventBus providesStickyEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickyEventBus());
  }
}
