/*
 * Produces an ICoreConfigProvider for the instance scope by passing the web view config store,
 * resolved from its Provider on each get(), to InstanceModule.providesCoreConfigProvider. The
 * static helper is shared by the injection path and by direct callers, and it rejects a null
 * result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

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
public final class InstanceModule_ProvidesCoreConfigProviderFactory implements Factory<ICoreConfigProvider> {
  private final InstanceModule module;

  // Kept as a Provider so the config store is not created until a config provider is actually
  // requested.
  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  public InstanceModule_ProvidesCoreConfigProviderFactory(InstanceModule module,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    this.module = module;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
  }

  @Override
  public ICoreConfigProvider get() {
    // If the store's provider is unscoped, each call can produce a config provider built on a
    // different store.
    return providesCoreConfigProvider(module, coreWebViewConfigStoreProvider.get());
  }

  public static InstanceModule_ProvidesCoreConfigProviderFactory create(InstanceModule module,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    return new InstanceModule_ProvidesCoreConfigProviderFactory(module, coreWebViewConfigStoreProvider);
  }

  public static ICoreConfigProvider providesCoreConfigProvider(InstanceModule instance,
      ICoreWebViewConfigStore coreWebViewConfigStore) {
    // Rejects a null config provider from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreConfigProvider(coreWebViewConfigStore));
  }
}
