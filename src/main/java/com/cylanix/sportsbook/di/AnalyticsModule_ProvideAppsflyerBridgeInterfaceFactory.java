/*
 * Dagger factory for AppsflyerBridgeInterface. get() resolves an IAnalyticsManager through
 * analyticProvider and passes it to AnalyticsModule.provideAppsflyerBridgeInterface, and the
 * static helper turns a null result from that module method into an exception. create() only wraps
 * the module and the provider.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.analytics.bridges.AppsflyerBridgeInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AnalyticsModule_ProvideAppsflyerBridgeInterfaceFactory implements Factory<AppsflyerBridgeInterface> {
  private final AnalyticsModule module;

  private final Provider<IAnalyticsManager> analyticProvider;

  public AnalyticsModule_ProvideAppsflyerBridgeInterfaceFactory(AnalyticsModule module,
      Provider<IAnalyticsManager> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public AppsflyerBridgeInterface get() {
    // The analytics manager is resolved here rather than in the constructor, so building the
    // factory alone does not create the manager.
    return provideAppsflyerBridgeInterface(module, analyticProvider.get());
  }

  public static AnalyticsModule_ProvideAppsflyerBridgeInterfaceFactory create(
      AnalyticsModule module, Provider<IAnalyticsManager> analyticProvider) {
    return new AnalyticsModule_ProvideAppsflyerBridgeInterfaceFactory(module, analyticProvider);
  }

  public static AppsflyerBridgeInterface provideAppsflyerBridgeInterface(AnalyticsModule instance,
      IAnalyticsManager analytic) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsflyerBridgeInterface(analytic));
  }
}
