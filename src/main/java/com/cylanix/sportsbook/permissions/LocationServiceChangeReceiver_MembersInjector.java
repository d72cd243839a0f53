/*
 * Assigns the bus field of a LocationServiceChangeReceiver through injectBus, the only injection
 * point this injector handles.
 */
package com.cylanix.sportsbook.permissions;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationServiceChangeReceiver_MembersInjector implements MembersInjector<LocationServiceChangeReceiver> {
  @Override
  public void injectMembers(LocationServiceChangeReceiver instance) {
    injectBus(instance, instance.bus);
  }

  // Static so a component can set the field directly; the annotation records which field it
  // writes, and the assignment needs bus to be visible in this package.
  @InjectedFieldSignature("com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver.bus")
  public static void injectBus(LocationServiceChangeReceiver instance, EventBus bus) {
    instance.bus = bus;
  }
}
