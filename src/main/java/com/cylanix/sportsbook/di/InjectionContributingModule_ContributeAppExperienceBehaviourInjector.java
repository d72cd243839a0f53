package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.class)
public abstract class InjectionContributingModule_ContributeAppExperienceBehaviourInjector {
  private InjectionContributingModule_ContributeAppExperienceBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppExperienceBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppExperienceBehaviourSubcomponent.Factory builder);

  /**
   * Subcomponent whose Factory takes one AppExperienceBehaviour instance and injects its members.
   */
  @Subcomponent
  public interface AppExperienceBehaviourSubcomponent extends AndroidInjector<AppExperienceBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppExperienceBehaviour> {
    }
  }
}
