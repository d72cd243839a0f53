/*
 * Dagger factory for CrashReporter with no dependencies. Each get call invokes
 * AnalyticsModule.provideCrashReporter on the stored module and returns the result after a null
 * check.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.crash.CrashReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideCrashReporterFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static AnalyticsModule_ProvideCrashReporterFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(AnalyticsModule instance) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // fields that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
