package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.GameLaunchBehaviour;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent.class)
public abstract class InjectionContributingModule_ContributeGameLaunchBehaviourInjector {
  private InjectionContributingModule_ContributeGameLaunchBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(GameLaunchBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameLaunchBehaviourSubcomponent.Factory builder);

  /**
   * Subcomponent whose Factory takes one GameLaunchBehaviour instance and injects its members.
   */
  @Subcomponent
  public interface GameLaunchBehaviourSubcomponent extends AndroidInjector<GameLaunchBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameLaunchBehaviour> {
    }
  }
}
