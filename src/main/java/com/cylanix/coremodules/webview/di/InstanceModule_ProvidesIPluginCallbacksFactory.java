/*
 * Supplies IWebViewPluginFunctionCallbacks by passing the internal plugin registry to
 * InstanceModule.providesIPluginCallbacks. The callbacks interface is the type that
 * InstanceModule_ProvidesCoreWebViewModelFactory takes as its plugin callbacks input. The registry
 * is resolved only when get() runs.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIPluginCallbacksFactory implements Factory<IWebViewPluginFunctionCallbacks> {
  private final InstanceModule module;

  /**
   * Held as a Provider, so the registry is not obtained while the factory is being constructed.
   */
  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider;

  public InstanceModule_ProvidesIPluginCallbacksFactory(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    this.module = module;
    this.pluginRegistryInternalProvider = pluginRegistryInternalProvider;
  }

  @Override
  public IWebViewPluginFunctionCallbacks get() {
    // The registry is resolved on every call and passed straight to the module method. Nothing is
    // cached, so repeated calls build the callbacks repeatedly.
    return providesIPluginCallbacks(module, pluginRegistryInternalProvider.get());
  }

  public static InstanceModule_ProvidesIPluginCallbacksFactory create(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    return new InstanceModule_ProvidesIPluginCallbacksFactory(module, pluginRegistryInternalProvider);
  }

  public static IWebViewPluginFunctionCallbacks providesIPluginCallbacks(InstanceModule instance,
      ICoreWebViewPluginRegistryInternal pluginRegistryInternal) {
    // checkNotNullFromProvides throws if the module returns null, so get() yields non-null
    // callbacks or fails.
    return Preconditions.checkNotNullFromProvides(instance.providesIPluginCallbacks(pluginRegistryInternal));
  }
}
