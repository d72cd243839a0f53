package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.games.GamePopupDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeGamePopupDialogInjector {
  private InjectionContributingModule_ContributeGamePopupDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(GamePopupDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GamePopupDialogSubcomponent.Factory builder);

  /**
   * Subcomponent whose Factory takes one GamePopupDialog instance and injects its members.
   */
  @Subcomponent
  public interface GamePopupDialogSubcomponent extends AndroidInjector<GamePopupDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GamePopupDialog> {
    }
  }
}
