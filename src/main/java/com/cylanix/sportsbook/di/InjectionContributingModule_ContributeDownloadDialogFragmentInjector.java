package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent.class)
public abstract class InjectionContributingModule_ContributeDownloadDialogFragmentInjector {
  private InjectionContributingModule_ContributeDownloadDialogFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DownloadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects the download dialog, within a WebViewActivity.
   */
  @Subcomponent
  public interface DownloadDialogFragmentSubcomponent extends AndroidInjector<DownloadDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadDialogFragment> {
    }
  }
}
