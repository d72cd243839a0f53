/*
 * Builds the analytics bridge for the dependency graph by calling the module's no-argument
 * provides method and rejecting a null result. get() and the static helper share that one path, so
 * a caller holding only a module instance can get the value without a factory.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation is only metadata; get() calls the module on every call, so nothing in this
 * class keeps a single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory implements Factory<AnalyticsManagerBridgeInterface> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManagerBridgeInterface get() {
    return providesAnalyticsManagerBridgeInterface(module);
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory(module);
  }

  public static AnalyticsManagerBridgeInterface providesAnalyticsManagerBridgeInterface(
      AnalyticsModule instance) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManagerBridgeInterface());
  }
}
