package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.permissions.PermissionsDialogSS;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a PermissionsDialogSS. The Factory creates one subcomponent per dialog instance.
 */
@Subcomponent
public interface InjectionContributingModule_ContributePermissionSSDialogInjector$PermissionsDialogSSSubcomponent extends AndroidInjector<PermissionsDialogSS> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PermissionsDialogSS> {}
}
