package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.ExperimentFetcherActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects an ExperimentFetcherActivity. One subcomponent is created per activity instance.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeExperimentFetcherInjector$ExperimentFetcherActivitySubcomponent extends AndroidInjector<ExperimentFetcherActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExperimentFetcherActivity> {}
}
