package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reality.RealityChecksV2Dialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeRealityChecksV2DialogInjector {
  private InjectionContributingModule_ContributeRealityChecksV2DialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(RealityChecksV2Dialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealityChecksV2DialogSubcomponent.Factory builder);

  /**
   * Per-dialog injector for RealityChecksV2Dialog, created through the Factory declared below.
   */
  @Subcomponent
  public interface RealityChecksV2DialogSubcomponent extends AndroidInjector<RealityChecksV2Dialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealityChecksV2Dialog> {}
  }
}
