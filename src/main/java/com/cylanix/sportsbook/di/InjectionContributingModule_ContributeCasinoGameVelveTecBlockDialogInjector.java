package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.games.CasinoGameVelveTecBlockDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector {
  private InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(CasinoGameVelveTecBlockDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CasinoGameVelveTecBlockDialogSubcomponent.Factory builder);

  /**
   * Per-instance subcomponent. Its Factory takes one CasinoGameVelveTecBlockDialog and injects that
   * dialog's members.
   */
  @Subcomponent
  public interface CasinoGameVelveTecBlockDialogSubcomponent extends AndroidInjector<CasinoGameVelveTecBlockDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CasinoGameVelveTecBlockDialog> {
    }
  }
}
