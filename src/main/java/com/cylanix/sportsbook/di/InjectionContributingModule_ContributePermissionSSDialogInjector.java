package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.permissions.PermissionsDialogSS;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent.class)
public abstract class InjectionContributingModule_ContributePermissionSSDialogInjector {
  private InjectionContributingModule_ContributePermissionSSDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(PermissionsDialogSS.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsDialogSSSubcomponent.Factory builder);

  /**
   * Injects a PermissionsDialogSS. The Factory creates one subcomponent per dialog instance.
   */
  @Subcomponent
  public interface PermissionsDialogSSSubcomponent extends AndroidInjector<PermissionsDialogSS> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionsDialogSS> {}
  }
}
