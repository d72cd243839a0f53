/*
 * Exposes the navigation plugin from SingletonModule typed only as the ICoreWebViewPlugin
 * interface, so consumers never see a concrete plugin class. get() and the static helper both call
 * the module method on every request, and the factory holds nothing but the module.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SingletonModule_ProvidesInternalNavigationPluginFactory implements Factory<ICoreWebViewPlugin> {
  private final SingletonModule module;

  public SingletonModule_ProvidesInternalNavigationPluginFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewPlugin get() {
    return providesInternalNavigationPlugin(module);
  }

  public static SingletonModule_ProvidesInternalNavigationPluginFactory create(
      SingletonModule module) {
    return new SingletonModule_ProvidesInternalNavigationPluginFactory(module);
  }

  public static ICoreWebViewPlugin providesInternalNavigationPlugin(SingletonModule instance) {
    // A null plugin from the module raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInternalNavigationPlugin());
  }
}
