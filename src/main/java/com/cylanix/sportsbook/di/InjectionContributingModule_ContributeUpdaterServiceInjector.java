package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.updates.UpdaterService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent.class)
public abstract class InjectionContributingModule_ContributeUpdaterServiceInjector {
  private InjectionContributingModule_ContributeUpdaterServiceInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(UpdaterService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdaterServiceSubcomponent.Factory builder);

  /**
   * Injects UpdaterService when the service is created.
   */
  @Subcomponent
  public interface UpdaterServiceSubcomponent extends AndroidInjector<UpdaterService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdaterService> {
    }
  }
}
