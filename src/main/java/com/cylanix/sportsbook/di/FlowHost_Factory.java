package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds FlowHost with its no-argument constructor, then fills its five dependencies as fields.
 * None of them pass through the constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlowHost_Factory implements Factory<FlowHost> {
  private final Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider;

  private final Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider;

  private final Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider;

  private final Provider<ProductAreaUseCase> productUseCaseProvider;

  private final Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider;

  public FlowHost_Factory(Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider) {
    this.updateLocalConfigUseCaseProvider = updateLocalConfigUseCaseProvider;
    this.updateSharedPrefsWithConfigUseCaseProvider = updateSharedPrefsWithConfigUseCaseProvider;
    this.wrapperWebBridgeProvider = wrapperWebBridgeProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.analyticsDataUseCaseProvider = analyticsDataUseCaseProvider;
  }

  @Override
  public FlowHost get() {
    // Fields are set only after construction. FlowHost's constructor must not read any of them,
    // because they are still null there.
    FlowHost instance = newInstance();
    // Each provider is called once per get(). Whether FlowHosts share a use case depends on that
    // binding's own scope.
    FlowHost_MembersInjector.injectUpdateLocalConfigUseCase(instance, updateLocalConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectUpdateSharedPrefsWithConfigUseCase(instance, updateSharedPrefsWithConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectWrapperWebBridge(instance, wrapperWebBridgeProvider.get());
    FlowHost_MembersInjector.injectProductUseCase(instance, productUseCaseProvider.get());
    FlowHost_MembersInjector.injectAnalyticsDataUseCase(instance, analyticsDataUseCaseProvider.get());
    // If any provider throws partway through, nothing is returned, so callers never see a partly
    // injected FlowHost.
    return instance;
  }

  public static FlowHost_Factory create(
      Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider) {
    return new FlowHost_Factory(updateLocalConfigUseCaseProvider, updateSharedPrefsWithConfigUseCaseProvider, wrapperWebBridgeProvider, productUseCaseProvider, analyticsDataUseCaseProvider);
  }

  /**
   * Returns a bare FlowHost with every injected field unset. Direct callers must inject members
   * themselves.
   */
  public static FlowHost newInstance() {
    return new FlowHost();
  }
}
