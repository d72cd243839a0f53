package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * MainActivity gets a fresh subcomponent from this Factory each time it is injected.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
