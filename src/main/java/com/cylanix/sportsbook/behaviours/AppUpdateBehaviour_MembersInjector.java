/*
 * Injects a FlavourUpdateBehaviourAdapter into the flavourUpdateBehaviour field of an
 * AppUpdateBehaviour. The provider is queried only inside injectMembers, not in the constructor,
 * so building this injector does not ask for an adapter. injectFlavourUpdateBehaviour performs the
 * plain field assignment and can take an existing instance.
 */
package com.cylanix.sportsbook.behaviours;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppUpdateBehaviour_MembersInjector implements MembersInjector<AppUpdateBehaviour> {
  private final Provider<FlavourUpdateBehaviourAdapter> flavourUpdateBehaviour;

  public AppUpdateBehaviour_MembersInjector(Provider<FlavourUpdateBehaviourAdapter> flavourUpdateBehaviour) {
    this.flavourUpdateBehaviour = flavourUpdateBehaviour;
  }

  @Override
  public void injectMembers(AppUpdateBehaviour instance) {
    injectFlavourUpdateBehaviour(instance, flavourUpdateBehaviour.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppUpdateBehaviour.flavourUpdateBehaviour")
  public static void injectFlavourUpdateBehaviour(AppUpdateBehaviour instance,
      FlavourUpdateBehaviourAdapter flavourUpdateBehaviour) {
    instance.flavourUpdateBehaviour = flavourUpdateBehaviour;
  }
}
