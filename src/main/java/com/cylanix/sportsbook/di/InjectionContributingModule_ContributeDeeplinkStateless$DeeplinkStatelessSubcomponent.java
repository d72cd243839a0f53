package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.DeeplinkStateless;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for one DeeplinkStateless. Its Factory builds a subcomponent per target instance.
 */
@Subcomponent
public interface InjectionContributingModule_ContributeDeeplinkStateless$DeeplinkStatelessSubcomponent extends AndroidInjector<DeeplinkStateless> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeeplinkStateless> {}
}
