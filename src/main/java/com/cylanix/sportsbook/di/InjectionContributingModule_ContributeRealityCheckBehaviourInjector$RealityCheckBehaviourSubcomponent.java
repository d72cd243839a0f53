package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.RealityCheckBehaviour;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose Factory takes one RealityCheckBehaviour instance and injects its members.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeRealityCheckBehaviourInjector$RealityCheckBehaviourSubcomponent extends AndroidInjector<RealityCheckBehaviour> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RealityCheckBehaviour> {
  }
}
