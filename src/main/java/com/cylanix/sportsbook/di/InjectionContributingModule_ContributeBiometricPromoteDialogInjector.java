package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.biometric.BiometricPromoteDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent.class)
public abstract class InjectionContributingModule_ContributeBiometricPromoteDialogInjector {
  private InjectionContributingModule_ContributeBiometricPromoteDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(BiometricPromoteDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiometricPromoteDialogSubcomponent.Factory builder);

  /**
   * Injects BiometricPromoteDialog. Its Factory creates an injector bound to one dialog instance.
   */
  @Subcomponent
  public interface BiometricPromoteDialogSubcomponent extends AndroidInjector<BiometricPromoteDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometricPromoteDialog> {
    }
  }
}
