package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent created through its Factory for each CasinoGameHoldDialog instance to be injected.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeCasinoGameHoldDialogInjector$CasinoGameHoldDialogSubcomponent extends AndroidInjector<CasinoGameHoldDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CasinoGameHoldDialog> {
  }
}
