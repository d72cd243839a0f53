/*
 * Dagger factory for IAnalyticsManager that needs no other bindings. Each get call invokes
 * AnalyticsModule.provideAnalyticsManager on the stored module and returns the result after a null
 * check.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.IAnalyticsManager;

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
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<IAnalyticsManager> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsManager get() {
    return provideAnalyticsManager(module);
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module);
  }

  public static IAnalyticsManager provideAnalyticsManager(AnalyticsModule instance) {
    // A null from the module method becomes a NullPointerException here instead of flowing into
    // injected fields.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager());
  }
}
