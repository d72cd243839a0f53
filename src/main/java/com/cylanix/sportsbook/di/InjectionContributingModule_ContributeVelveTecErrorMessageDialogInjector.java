package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.GeolocationErrorMessageDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeVelveTecErrorMessageDialogInjector.GeolocationErrorMessageDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeVelveTecErrorMessageDialogInjector {
  private InjectionContributingModule_ContributeVelveTecErrorMessageDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(GeolocationErrorMessageDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeolocationErrorMessageDialogSubcomponent.Factory builder);

  /**
   * Although named for VelveTec, this subcomponent injects GeolocationErrorMessageDialog instances
   * through its Factory.
   */
  @Subcomponent
  public interface GeolocationErrorMessageDialogSubcomponent extends AndroidInjector<GeolocationErrorMessageDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeolocationErrorMessageDialog> {
    }
  }
}
