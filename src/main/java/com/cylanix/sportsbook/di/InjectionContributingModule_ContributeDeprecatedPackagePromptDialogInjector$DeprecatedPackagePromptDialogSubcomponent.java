package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Each DeprecatedPackagePromptDialog receives its own subcomponent through the Factory below.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector$DeprecatedPackagePromptDialogSubcomponent extends AndroidInjector<DeprecatedPackagePromptDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeprecatedPackagePromptDialog> {}
}
