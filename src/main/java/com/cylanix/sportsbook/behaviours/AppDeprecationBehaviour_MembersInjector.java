/*
 * Sets the bus field of an AppDeprecationBehaviour from a Dagger EventBus provider. injectMembers
 * asks the provider only at injection time, and injectBus lets the caller assign a bus it already
 * holds straight into the field.
 */
package com.cylanix.sportsbook.behaviours;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppDeprecationBehaviour_MembersInjector implements MembersInjector<AppDeprecationBehaviour> {
  private final Provider<EventBus> bus;

  public AppDeprecationBehaviour_MembersInjector(Provider<EventBus> bus) {
    this.bus = bus;
  }

  @Override
  public void injectMembers(AppDeprecationBehaviour instance) {
    injectBus(instance, bus.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour.bus")
  public static void injectBus(AppDeprecationBehaviour instance, EventBus bus) {
    instance.bus = bus;
  }
}
