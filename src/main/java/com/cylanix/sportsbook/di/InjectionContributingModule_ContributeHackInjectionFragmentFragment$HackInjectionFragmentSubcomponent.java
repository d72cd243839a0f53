package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Per-instance injector for HackInjectionFragment. The Factory is keyed to that fragment type.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeHackInjectionFragmentFragment$HackInjectionFragmentSubcomponent extends AndroidInjector<HackInjectionFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HackInjectionFragment> {}
}
