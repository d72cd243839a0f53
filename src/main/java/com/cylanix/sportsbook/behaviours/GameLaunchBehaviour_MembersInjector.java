/*
 * Sets GameLaunchBehaviour's bus field after the object already exists. injectMembers takes one
 * FutureEventBus from the provider and passes it to the static injectBus, which writes the field
 * directly.
 */
package com.cylanix.sportsbook.behaviours;

import com.cylanix.android.core.FutureEventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameLaunchBehaviour_MembersInjector implements MembersInjector<GameLaunchBehaviour> {
  private final Provider<FutureEventBus> busProvider;

  public GameLaunchBehaviour_MembersInjector(Provider<FutureEventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GameLaunchBehaviour instance) {
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.GameLaunchBehaviour.bus")
  public static void injectBus(GameLaunchBehaviour instance, FutureEventBus bus) {
    instance.bus = bus;
  }
}
