/*
 * Produces an IBridgeUseCase for the instance scope from four collaborators: the internal plugin
 * registry, the config store, the web view and an asset reader. The constructor only stores the
 * providers; the work happens in get(), which resolves all four and passes them to the module
 * through the static helper. That helper wraps InstanceModule.providesBridgeUseCase and refuses a
 * null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebView;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.utils.IAssetReader;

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
public final class InstanceModule_ProvidesBridgeUseCaseFactory implements Factory<IBridgeUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  // Kept as a Provider, so the web view is not requested until a bridge use case is built.
  // Construction of this factory therefore never touches the view itself.
  private final Provider<ICoreWebView> webViewProvider;

  private final Provider<IAssetReader> assetReaderProvider;

  public InstanceModule_ProvidesBridgeUseCaseFactory(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<ICoreWebView> webViewProvider, Provider<IAssetReader> assetReaderProvider) {
    this.module = module;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.configStoreProvider = configStoreProvider;
    this.webViewProvider = webViewProvider;
    this.assetReaderProvider = assetReaderProvider;
  }

  @Override
  public IBridgeUseCase get() {
    // All four dependencies are resolved on every call, in parameter order: registry, config
    // store, web view, then asset reader. If the asset reader is unscoped, this also builds a new
    // reader and fetches a new context each time.
    return providesBridgeUseCase(module, pluginRegistryProvider.get(), configStoreProvider.get(), webViewProvider.get(), assetReaderProvider.get());
  }

  public static InstanceModule_ProvidesBridgeUseCaseFactory create(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<ICoreWebView> webViewProvider, Provider<IAssetReader> assetReaderProvider) {
    // Creates the factory but resolves none of the providers, so it can be wired before any of
    // them could be satisfied.
    return new InstanceModule_ProvidesBridgeUseCaseFactory(module, pluginRegistryProvider, configStoreProvider, webViewProvider, assetReaderProvider);
  }

  public static IBridgeUseCase providesBridgeUseCase(InstanceModule instance,
      ICoreWebViewPluginRegistryInternal pluginRegistry, ICoreWebViewConfigStore configStore,
      ICoreWebView webView, IAssetReader assetReader) {
    // The module decides how the four pieces are combined; this method only guarantees that the
    // result it returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesBridgeUseCase(pluginRegistry, configStore, webView, assetReader));
  }
}
