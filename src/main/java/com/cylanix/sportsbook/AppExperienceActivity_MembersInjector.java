/*
 * Fills the config and appExperienceSwitcher fields of an AppExperienceActivity from two Dagger
 * providers. injectMembers sets config first and then the switcher, asking each provider for its
 * value only at injection time. The static inject methods each assign one field, so a caller that
 * already holds a value can skip the provider. The fields must not be private, or the direct
 * assignment would not compile.
 */
package com.cylanix.sportsbook;

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppExperienceActivity_MembersInjector implements MembersInjector<AppExperienceActivity> {
  private final Provider<ConfigProvider> config;

  private final Provider<AppExperienceSwitcher> appExperienceSwitcher;

  public AppExperienceActivity_MembersInjector(Provider<ConfigProvider> config,
      Provider<AppExperienceSwitcher> appExperienceSwitcher) {
    this.config = config;
    this.appExperienceSwitcher = appExperienceSwitcher;
  }

  @Override
  public void injectMembers(AppExperienceActivity instance) {
    // Calling injectMembers again overwrites both fields with whatever the providers return at
    // that moment.
    injectConfig(instance, config.get());
    injectAppExperienceSwitcher(instance, appExperienceSwitcher.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.AppExperienceActivity.config")
  public static void injectConfig(AppExperienceActivity instance, ConfigProvider config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.AppExperienceActivity.appExperienceSwitcher")
  public static void injectAppExperienceSwitcher(AppExperienceActivity instance,
      AppExperienceSwitcher appExperienceSwitcher) {
    instance.appExperienceSwitcher = appExperienceSwitcher;
  }
}
