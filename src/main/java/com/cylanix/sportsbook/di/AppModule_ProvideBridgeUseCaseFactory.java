/*
 * Dagger factory for WrapperWebBridgeUseCase. Each get call resolves the event bus and the config
 * provider and passes them to AppModule.provideBridgeUseCase. The result is null-checked, and
 * nothing is cached between calls.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBridgeUseCaseFactory implements Factory<WrapperWebBridgeUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ConfigProvider> configProvider;

  public AppModule_ProvideBridgeUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WrapperWebBridgeUseCase get() {
    // The bus is resolved before the config provider, matching the module method's parameter
    // order.
    return provideBridgeUseCase(module, busProvider.get(), configProvider.get());
  }

  public static AppModule_ProvideBridgeUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<ConfigProvider> configProvider) {
    return new AppModule_ProvideBridgeUseCaseFactory(module, busProvider, configProvider);
  }

  public static WrapperWebBridgeUseCase provideBridgeUseCase(AppModule instance, FutureEventBus bus,
      ConfigProvider configProvider) {
    // Rejects a null result from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBridgeUseCase(bus, configProvider));
  }
}
