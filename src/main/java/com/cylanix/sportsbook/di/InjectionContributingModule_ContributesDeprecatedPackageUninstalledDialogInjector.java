package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector {
  private InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeprecatedPackageUninstalledDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeprecatedPackageUninstalledDialogSubcomponent.Factory builder);

  /**
   * DeprecatedPackageUninstalledDialog instances each get their own subcomponent from this Factory.
   */
  @Subcomponent
  public interface DeprecatedPackageUninstalledDialogSubcomponent extends AndroidInjector<DeprecatedPackageUninstalledDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeprecatedPackageUninstalledDialog> {}
  }
}
