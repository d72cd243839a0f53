/*
 * Builds the ICoreWebViewPluginRegistryInternal from SingletonModule and a set of
 * ICoreWebViewPlugin instances. The set is fetched lazily: get() asks internalPluginsProvider for
 * it only when a registry is requested, then passes it with the module into the static helper.
 * Callers that already hold a set can skip the provider by calling the static helper directly.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory implements Factory<ICoreWebViewPluginRegistryInternal> {
  private final SingletonModule module;

  // Queried once per get() call, so a provider that builds a new set each time gives each registry
  // a fresh set.
  private final Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider;

  public SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory(SingletonModule module,
      Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider) {
    this.module = module;
    this.internalPluginsProvider = internalPluginsProvider;
  }

  @Override
  public ICoreWebViewPluginRegistryInternal get() {
    return providesICoreWebViewPluginRegistryInternal(module, internalPluginsProvider.get());
  }

  public static SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory create(
      SingletonModule module, Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider) {
    return new SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory(module, internalPluginsProvider);
  }

  public static ICoreWebViewPluginRegistryInternal providesICoreWebViewPluginRegistryInternal(
      SingletonModule instance, Set<ICoreWebViewPlugin> internalPlugins) {
    // The module receives the set exactly as given; a null registry coming back from it ends in an
    // exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebViewPluginRegistryInternal(internalPlugins));
  }
}
