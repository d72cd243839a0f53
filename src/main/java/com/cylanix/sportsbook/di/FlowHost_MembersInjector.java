package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * The static setters write FlowHost's fields directly. Those fields must stay non-private and
 * visible within this package.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class FlowHost_MembersInjector implements MembersInjector<FlowHost> {
  /**
   * The signature string names the exact field being set. It must match the field's declared name
   * in FlowHost.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateLocalConfigUseCase")
  public static void injectUpdateLocalConfigUseCase(FlowHost instance,
      UpdateLocalConfigUseCase updateLocalConfigUseCase) {
    // Overwrites without any check, so a null argument is stored as given.
    instance.updateLocalConfigUseCase = updateLocalConfigUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateSharedPrefsWithConfigUseCase")
  public static void injectUpdateSharedPrefsWithConfigUseCase(FlowHost instance,
      UpdateSharedPrefsWithConfigUseCase updateSharedPrefsWithConfigUseCase) {
    instance.updateSharedPrefsWithConfigUseCase = updateSharedPrefsWithConfigUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.wrapperWebBridge")
  public static void injectWrapperWebBridge(FlowHost instance,
      WrapperWebBridgeUseCase wrapperWebBridge) {
    instance.wrapperWebBridge = wrapperWebBridge;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.productUseCase")
  public static void injectProductUseCase(FlowHost instance, ProductAreaUseCase productUseCase) {
    // Like the other setters, it does not guard against being called twice. The last value wins.
    instance.productUseCase = productUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.analyticsDataUseCase")
  public static void injectAnalyticsDataUseCase(FlowHost instance,
      AnalyticsDataUseCase analyticsDataUseCase) {
    instance.analyticsDataUseCase = analyticsDataUseCase;
  }
}
