package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.biometric.BiometricPromoteDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BiometricPromoteDialog. Its Factory creates an injector bound to one dialog instance.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeBiometricPromoteDialogInjector$BiometricPromoteDialogSubcomponent extends AndroidInjector<BiometricPromoteDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BiometricPromoteDialog> {
  }
}
