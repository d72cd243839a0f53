package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.class)
public abstract class InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector {
  private InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeepLinkDispatcherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeepLinkDispatcherActivitySubcomponent.Factory builder);

  /**
   * DeepLinkDispatcherActivity gets a fresh subcomponent from this Factory each time it is injected;
   * its behaviours inject themselves through the activity's injector.
   */
  @Subcomponent(modules = InjectionContributingModule_ContributeAppExperienceBehaviourInjector.class)
  public interface DeepLinkDispatcherActivitySubcomponent extends AndroidInjector<DeepLinkDispatcherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkDispatcherActivity> {
    }
  }
}
