package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.RealityCheckDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a RealityCheckDialog even though the contributing name says RealityDialog. Its Factory
 * takes the dialog instance.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeRealityDialogInjector$RealityCheckDialogSubcomponent extends AndroidInjector<RealityCheckDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RealityCheckDialog> {
  }
}
