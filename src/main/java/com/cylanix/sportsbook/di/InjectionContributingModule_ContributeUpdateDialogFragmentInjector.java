package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.updates.dialogs.UpdateDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent.class)
public abstract class InjectionContributingModule_ContributeUpdateDialogFragmentInjector {
  private InjectionContributingModule_ContributeUpdateDialogFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(UpdateDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects the update dialog, within a WebViewActivity.
   */
  @Subcomponent
  public interface UpdateDialogFragmentSubcomponent extends AndroidInjector<UpdateDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateDialogFragment> {
    }
  }
}
