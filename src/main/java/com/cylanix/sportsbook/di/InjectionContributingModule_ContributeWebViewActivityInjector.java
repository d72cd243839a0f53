package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.webview.WebViewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.class)
public abstract class InjectionContributingModule_ContributeWebViewActivityInjector {
  private InjectionContributingModule_ContributeWebViewActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  /**
   * WebViewActivity gets a fresh subcomponent from this Factory each time it is injected; its modules
   * bring the injectors of the behaviours and dialogs that inject themselves through the activity.
   */
  @Subcomponent(modules = {
      InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.class,
      InjectionContributingModule_ContributeAppUpdateBehaviourInjector.class,
      InjectionContributingModule_ContributeAppExperienceBehaviourInjector.class,
      InjectionContributingModule_ContributePermissionsDialogInjector.class,
      InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.class,
      InjectionContributingModule_ContributeBiometricPromoteDialogInjector.class,
      InjectionContributingModule_ContributeDeprecationDialogInjector.class,
      InjectionContributingModule_ContributeUpdateDialogFragmentInjector.class,
      InjectionContributingModule_ContributeDownloadDialogFragmentInjector.class,
      InjectionContributingModule_ContributeGameLaunchBehaviourInjector.class,
      InjectionContributingModule_ContributeGamePopupDialogInjector.class,
      InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.class,
      InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.class
  })
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    }
  }
}
