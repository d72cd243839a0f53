/*
 * Hands out the ICoreWebViewActivityProviderInternal produced by SingletonModule. get() delegates
 * to the static helper, which callers can also use directly with any module instance. Each call
 * goes back into the module method, and nothing is cached in this class.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal;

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
public final class SingletonModule_ProvidesICoreWebViewActivityProviderInternalFactory implements Factory<ICoreWebViewActivityProviderInternal> {
  // Captured at construction and reused by every get() call; it is not null-checked here.
  private final SingletonModule module;

  public SingletonModule_ProvidesICoreWebViewActivityProviderInternalFactory(
      SingletonModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewActivityProviderInternal get() {
    return providesICoreWebViewActivityProviderInternal(module);
  }

  public static SingletonModule_ProvidesICoreWebViewActivityProviderInternalFactory create(
      SingletonModule module) {
    return new SingletonModule_ProvidesICoreWebViewActivityProviderInternalFactory(module);
  }

  public static ICoreWebViewActivityProviderInternal providesICoreWebViewActivityProviderInternal(
      SingletonModule instance) {
    // Rejects a null result from the module method with an exception, so consumers never receive a
    // null provider.
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebViewActivityProviderInternal());
  }
}
