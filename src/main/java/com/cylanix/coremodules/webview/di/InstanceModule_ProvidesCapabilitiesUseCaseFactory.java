/*
 * Produces an ICapabilitiesUseCase for the instance scope by giving the internal plugin registry
 * and the config store to InstanceModule.providesCapabilitiesUseCase. The registry and store are
 * resolved from their providers each time get() runs, and the static helper applies the same
 * non-null rule to callers that bypass the factory.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesCapabilitiesUseCaseFactory implements Factory<ICapabilitiesUseCase> {
  private final InstanceModule module;

  // The plugin registry supplied here can be the component-wide cached instance, in which case
  // every capabilities use case sees the same plugins.
  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  public InstanceModule_ProvidesCapabilitiesUseCaseFactory(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider) {
    this.module = module;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public ICapabilitiesUseCase get() {
    // Dependencies are fetched fresh from their providers on each call; whether the same registry
    // or store comes back depends on how those providers are scoped.
    return providesCapabilitiesUseCase(module, pluginRegistryProvider.get(), configStoreProvider.get());
  }

  public static InstanceModule_ProvidesCapabilitiesUseCaseFactory create(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider) {
    // Stores the two providers without calling them, so creating the factory has no side effects.
    return new InstanceModule_ProvidesCapabilitiesUseCaseFactory(module, pluginRegistryProvider, configStoreProvider);
  }

  public static ICapabilitiesUseCase providesCapabilitiesUseCase(InstanceModule instance,
      ICoreWebViewPluginRegistryInternal pluginRegistry, ICoreWebViewConfigStore configStore) {
    // Any null returned by the module is turned into a NullPointerException instead of being
    // passed on as a dependency.
    return Preconditions.checkNotNullFromProvides(instance.providesCapabilitiesUseCase(pluginRegistry, configStore));
  }
}
