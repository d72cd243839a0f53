/*
 * Supplies an IInjectedJavascriptUseCase by resolving the config store and the internal plugin
 * registry from their providers and passing them to
 * InstanceModule.providesInjectedJavascriptUseCase. Every get() resolves both providers again and
 * goes through the static helper, which rejects a null result. This class keeps no state apart
 * from the module and the two providers.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesInjectedJavascriptUseCaseFactory implements Factory<IInjectedJavascriptUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  private final Provider<ICoreWebViewPluginRegistryInternal> registryProvider;

  public InstanceModule_ProvidesInjectedJavascriptUseCaseFactory(InstanceModule module,
      Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    this.module = module;
    this.configStoreProvider = configStoreProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public IInjectedJavascriptUseCase get() {
    // The config store is resolved before the registry; a provider that throws stops the call
    // before the module method runs.
    return providesInjectedJavascriptUseCase(module, configStoreProvider.get(), registryProvider.get());
  }

  public static InstanceModule_ProvidesInjectedJavascriptUseCaseFactory create(
      InstanceModule module, Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    return new InstanceModule_ProvidesInjectedJavascriptUseCaseFactory(module, configStoreProvider, registryProvider);
  }

  public static IInjectedJavascriptUseCase providesInjectedJavascriptUseCase(
      InstanceModule instance, ICoreWebViewConfigStore configStore,
      ICoreWebViewPluginRegistryInternal registry) {
    // Throws a NullPointerException if the module method returns null, rather than passing null to
    // whoever asked for the use case.
    return Preconditions.checkNotNullFromProvides(instance.providesInjectedJavascriptUseCase(configStore, registry));
  }
}
