package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.class)
public abstract class InjectionContributingModule_ContributeAppUpdateBehaviourInjector {
  private InjectionContributingModule_ContributeAppUpdateBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppUpdateBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppUpdateBehaviourSubcomponent.Factory builder);

  /**
   * Injects the behaviour of @HandlesAppUpdates, within a WebViewActivity.
   */
  @Subcomponent
  public interface AppUpdateBehaviourSubcomponent extends AndroidInjector<AppUpdateBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUpdateBehaviour> {
    }
  }
}
