package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeAutoFillPromoteDialogInjector {
  private InjectionContributingModule_ContributeAutoFillPromoteDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AutoFillPromoteDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoFillPromoteDialogSubcomponent.Factory builder);

  /**
   * Injects the autofill promotion dialog, within a WebViewActivity.
   */
  @Subcomponent
  public interface AutoFillPromoteDialogSubcomponent extends AndroidInjector<AutoFillPromoteDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoFillPromoteDialog> {
    }
  }
}
