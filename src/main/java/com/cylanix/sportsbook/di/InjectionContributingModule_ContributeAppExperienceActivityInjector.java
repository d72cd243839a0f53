package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.AppExperienceActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent.class)
public abstract class InjectionContributingModule_ContributeAppExperienceActivityInjector {
  private InjectionContributingModule_ContributeAppExperienceActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppExperienceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppExperienceActivitySubcomponent.Factory builder);

  /**
   * AppExperienceActivity gets a fresh subcomponent from this Factory each time it is injected.
   */
  @Subcomponent
  public interface AppExperienceActivitySubcomponent extends AndroidInjector<AppExperienceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppExperienceActivity> {
    }
  }
}
