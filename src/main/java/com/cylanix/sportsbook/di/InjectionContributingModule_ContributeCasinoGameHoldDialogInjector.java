package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeCasinoGameHoldDialogInjector {
  private InjectionContributingModule_ContributeCasinoGameHoldDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(CasinoGameHoldDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CasinoGameHoldDialogSubcomponent.Factory builder);

  /**
   * Subcomponent created through its Factory for each CasinoGameHoldDialog instance to be injected.
   */
  @Subcomponent
  public interface CasinoGameHoldDialogSubcomponent extends AndroidInjector<CasinoGameHoldDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CasinoGameHoldDialog> {
    }
  }
}
