package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.RealityCheckDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeRealityDialogInjector.RealityCheckDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeRealityDialogInjector {
  private InjectionContributingModule_ContributeRealityDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(RealityCheckDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealityCheckDialogSubcomponent.Factory builder);

  /**
   * Injects a RealityCheckDialog even though the contributing name says RealityDialog. Its Factory
   * takes the dialog instance.
   */
  @Subcomponent
  public interface RealityCheckDialogSubcomponent extends AndroidInjector<RealityCheckDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealityCheckDialog> {
    }
  }
}
