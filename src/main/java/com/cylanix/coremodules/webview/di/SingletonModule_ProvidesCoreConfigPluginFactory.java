/*
 * Supplies an ICoreWebViewPlugin by resolving an IJSONCreator and a CoroutineScope and passing
 * them to SingletonModule.providesCoreConfigPlugin. Unlike the InstanceModule factories in this
 * package, it is tied to SingletonModule and to the javax.inject.Singleton scope. Each get()
 * resolves both providers and calls the module through a static helper that rejects null.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records javax.inject.Singleton as the scope name rather than InstanceScope; the class itself
 * still builds a new plugin on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvidesCoreConfigPluginFactory implements Factory<ICoreWebViewPlugin> {
  private final SingletonModule module;

  private final Provider<IJSONCreator> jsonCreatorProvider;

  /**
   * Holds the coroutine scope handed to the plugin; which scope this provider yields is decided
   * where it is bound.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SingletonModule_ProvidesCoreConfigPluginFactory(SingletonModule module,
      Provider<IJSONCreator> jsonCreatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.jsonCreatorProvider = jsonCreatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ICoreWebViewPlugin get() {
    // The JSON creator is resolved before the coroutine scope.
    return providesCoreConfigPlugin(module, jsonCreatorProvider.get(), coroutineScopeProvider.get());
  }

  public static SingletonModule_ProvidesCoreConfigPluginFactory create(SingletonModule module,
      Provider<IJSONCreator> jsonCreatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SingletonModule_ProvidesCoreConfigPluginFactory(module, jsonCreatorProvider, coroutineScopeProvider);
  }

  public static ICoreWebViewPlugin providesCoreConfigPlugin(SingletonModule instance,
      IJSONCreator jsonCreator, CoroutineScope coroutineScope) {
    // A null plugin from the module method throws a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreConfigPlugin(jsonCreator, coroutineScope));
  }
}
