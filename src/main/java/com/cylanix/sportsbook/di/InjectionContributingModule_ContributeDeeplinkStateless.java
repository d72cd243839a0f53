package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.DeeplinkStateless;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent.class)
public abstract class InjectionContributingModule_ContributeDeeplinkStateless {
  private InjectionContributingModule_ContributeDeeplinkStateless() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeeplinkStateless.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeeplinkStatelessSubcomponent.Factory builder);

  /**
   * Injector for one DeeplinkStateless. Its Factory builds a subcomponent per target instance.
   */
  @Subcomponent
  public interface DeeplinkStatelessSubcomponent extends AndroidInjector<DeeplinkStateless> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeeplinkStateless> {}
  }
}
