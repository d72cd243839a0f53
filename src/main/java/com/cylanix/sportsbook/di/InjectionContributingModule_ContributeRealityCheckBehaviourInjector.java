package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.RealityCheckBehaviour;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeRealityCheckBehaviourInjector.RealityCheckBehaviourSubcomponent.class)
public abstract class InjectionContributingModule_ContributeRealityCheckBehaviourInjector {
  private InjectionContributingModule_ContributeRealityCheckBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(RealityCheckBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealityCheckBehaviourSubcomponent.Factory builder);

  /**
   * Subcomponent whose Factory takes one RealityCheckBehaviour instance and injects its members.
   */
  @Subcomponent
  public interface RealityCheckBehaviourSubcomponent extends AndroidInjector<RealityCheckBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealityCheckBehaviour> {
    }
  }
}
