/*
 * Sets RealityCheckBehaviour's realityCheck field on an existing instance. injectMembers draws one
 * IRealityCheck from the provider on each call and hands it to the static injectRealityCheck,
 * which assigns the field.
 */
package com.cylanix.sportsbook.behaviours;

import com.cylanix.android.realitycheck.client.IRealityCheck;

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
public final class RealityCheckBehaviour_MembersInjector implements MembersInjector<RealityCheckBehaviour> {
  private final Provider<IRealityCheck> realityCheckProvider;

  public RealityCheckBehaviour_MembersInjector(Provider<IRealityCheck> realityCheckProvider) {
    this.realityCheckProvider = realityCheckProvider;
  }

  @Override
  public void injectMembers(RealityCheckBehaviour instance) {
    injectRealityCheck(instance, realityCheckProvider.get());
  }

  // Because the field is written from outside RealityCheckBehaviour, realityCheck must not be
  // private. Calling this again replaces whatever IRealityCheck was set before.
  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.RealityCheckBehaviour.realityCheck")
  public static void injectRealityCheck(RealityCheckBehaviour instance,
      IRealityCheck realityCheck) {
    instance.realityCheck = realityCheck;
  }
}
