package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * DeprecatedPackageUninstalledDialog instances each get their own subcomponent from this Factory.
 */
@Subcomponent
public interface InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector$DeprecatedPackageUninstalledDialogSubcomponent extends AndroidInjector<DeprecatedPackageUninstalledDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeprecatedPackageUninstalledDialog> {}
}
