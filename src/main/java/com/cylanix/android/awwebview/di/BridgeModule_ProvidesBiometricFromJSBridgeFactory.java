/*
 * Produces a BiometricFromJavascriptBridge from a log wrapper, a biometric use case and a config
 * provider, and leaves the construction to BridgeModule.providesBiometricFromJSBridge. The three
 * providers are stored at construction and only queried inside get(), in the order log wrapper,
 * use case, config. Each call to get() can therefore draw new dependencies and returns whatever
 * the module builds from them. A null from the module becomes a NullPointerException rather than
 * being passed on.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase;
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge;
import com.cylanix.android.awwebview.tools.ILogWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeModule_ProvidesBiometricFromJSBridgeFactory implements Factory<BiometricFromJavascriptBridge> {
  private final BridgeModule module;

  private final Provider<ILogWrapper> logWrapperProvider;

  private final Provider<IBiometricUseCase> useCaseProvider;

  /**
   * Despite the name, this field holds a Provider<IConfigProvider>, so configProvider.get() yields
   * the IConfigProvider itself that the bridge receives.
   */
  private final Provider<IConfigProvider> configProvider;

  public BridgeModule_ProvidesBiometricFromJSBridgeFactory(BridgeModule module,
      Provider<ILogWrapper> logWrapperProvider, Provider<IBiometricUseCase> useCaseProvider,
      Provider<IConfigProvider> configProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.configProvider = configProvider;
  }

  public static BridgeModule_ProvidesBiometricFromJSBridgeFactory create(BridgeModule module,
      Provider<ILogWrapper> logWrapperProvider, Provider<IBiometricUseCase> useCaseProvider,
      Provider<IConfigProvider> configProvider) {
    return new BridgeModule_ProvidesBiometricFromJSBridgeFactory(module, logWrapperProvider, useCaseProvider, configProvider);
  }

  public static BiometricFromJavascriptBridge providesBiometricFromJSBridge(BridgeModule instance,
      ILogWrapper logWrapper, IBiometricUseCase useCase, IConfigProvider configProvider) {
    return Preconditions.checkNotNull(instance.providesBiometricFromJSBridge(logWrapper, useCase, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BiometricFromJavascriptBridge get() {
    return providesBiometricFromJSBridge(module, logWrapperProvider.get(), useCaseProvider.get(), configProvider.get());
  }
}
