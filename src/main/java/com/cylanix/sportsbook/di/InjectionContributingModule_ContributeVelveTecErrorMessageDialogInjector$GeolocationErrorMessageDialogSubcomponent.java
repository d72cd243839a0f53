package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.GeolocationErrorMessageDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Although named for VelveTec, this subcomponent injects GeolocationErrorMessageDialog instances
 * through its Factory.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeVelveTecErrorMessageDialogInjector$GeolocationErrorMessageDialogSubcomponent extends AndroidInjector<GeolocationErrorMessageDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GeolocationErrorMessageDialog> {
  }
}
