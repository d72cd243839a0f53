package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reality.RealityChecksV2Dialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Per-dialog injector for RealityChecksV2Dialog, created through the Factory declared below.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeRealityChecksV2DialogInjector$RealityChecksV2DialogSubcomponent extends AndroidInjector<RealityChecksV2Dialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RealityChecksV2Dialog> {}
}
