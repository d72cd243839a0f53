package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.ExperimentFetcherActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent.class)
public abstract class InjectionContributingModule_ContributeExperimentFetcherInjector {
  private InjectionContributingModule_ContributeExperimentFetcherInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(ExperimentFetcherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperimentFetcherActivitySubcomponent.Factory builder);

  /**
   * Injects an ExperimentFetcherActivity. One subcomponent is created per activity instance.
   */
  @Subcomponent
  public interface ExperimentFetcherActivitySubcomponent extends AndroidInjector<ExperimentFetcherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperimentFetcherActivity> {}
  }
}
