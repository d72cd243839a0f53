package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.class)
public abstract class InjectionContributingModule_ContributeHackInjectionFragmentFragment {
  private InjectionContributingModule_ContributeHackInjectionFragmentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HackInjectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HackInjectionFragmentSubcomponent.Factory builder);

  /**
   * Per-instance injector for HackInjectionFragment. The Factory is keyed to that fragment type.
   */
  @Subcomponent
  public interface HackInjectionFragmentSubcomponent extends AndroidInjector<HackInjectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HackInjectionFragment> {}
  }
}
