/*
 * Injects an AppExperienceSwitcher into the appExperienceSwitcher field of an
 * AppExperienceBehaviour. injectMembers fetches the value from its provider each time it runs, so
 * repeated injection replaces the field. The static method assigns a given value without any
 * provider, which requires the field to be visible from this package.
 */
package com.cylanix.sportsbook.behaviours;

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppExperienceBehaviour_MembersInjector implements MembersInjector<AppExperienceBehaviour> {
  private final Provider<AppExperienceSwitcher> appExperienceSwitcher;

  public AppExperienceBehaviour_MembersInjector(Provider<AppExperienceSwitcher> appExperienceSwitcher) {
    this.appExperienceSwitcher = appExperienceSwitcher;
  }

  @Override
  public void injectMembers(AppExperienceBehaviour instance) {
    injectAppExperienceSwitcher(instance, appExperienceSwitcher.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppExperienceBehaviour.appExperienceSwitcher")
  public static void injectAppExperienceSwitcher(AppExperienceBehaviour instance,
      AppExperienceSwitcher appExperienceSwitcher) {
    instance.appExperienceSwitcher = appExperienceSwitcher;
  }
}
