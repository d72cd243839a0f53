package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.GameLaunchBehaviour;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose Factory takes one GameLaunchBehaviour instance and injects its members.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeGameLaunchBehaviourInjector$GameLaunchBehaviourSubcomponent extends AndroidInjector<GameLaunchBehaviour> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GameLaunchBehaviour> {
  }
}
