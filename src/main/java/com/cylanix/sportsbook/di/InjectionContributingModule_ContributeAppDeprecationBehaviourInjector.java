package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.class)
public abstract class InjectionContributingModule_ContributeAppDeprecationBehaviourInjector {
  private InjectionContributingModule_ContributeAppDeprecationBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppDeprecationBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppDeprecationBehaviourSubcomponent.Factory builder);

  /**
   * Injects the behaviour of @HandlesAppDeprecation, within a WebViewActivity.
   */
  @Subcomponent
  public interface AppDeprecationBehaviourSubcomponent extends AndroidInjector<AppDeprecationBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppDeprecationBehaviour> {
    }
  }
}
