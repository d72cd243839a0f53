package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector {
  private InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeprecatedPackagePromptDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeprecatedPackagePromptDialogSubcomponent.Factory builder);

  /**
   * Each DeprecatedPackagePromptDialog receives its own subcomponent through the Factory below.
   */
  @Subcomponent
  public interface DeprecatedPackagePromptDialogSubcomponent extends AndroidInjector<DeprecatedPackagePromptDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeprecatedPackagePromptDialog> {}
  }
}
