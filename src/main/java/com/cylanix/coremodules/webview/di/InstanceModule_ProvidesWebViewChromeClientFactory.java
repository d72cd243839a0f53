/*
 * Supplies a CoreWebViewChromeClient by resolving four dependencies and passing them to
 * InstanceModule.providesWebViewChromeClient: an internal activity provider, a visibility handler,
 * a MessageBridge and the ICoreWebView. Each get() resolves all four providers in that order and
 * calls the module through the static helper, which rejects a null result. The MessageBridge and
 * visibility-handler types are also produced by other InstanceModule factories in this package.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewChromeClient;
import com.cylanix.coremodules.webview.ICoreWebView;
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;
import com.cylanix.coremodules.webview.bridge.MessageBridge;
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesWebViewChromeClientFactory implements Factory<CoreWebViewChromeClient> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewActivityProviderInternal> coreWebViewActivityProvider;

  private final Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider;

  /**
   * The MessageBridge type is also what InstanceModule_ProvidesMessageBridgeFactory returns, built
   * there from a CoreWebViewModel.
   */
  private final Provider<MessageBridge> messageBridgeProvider;

  /**
   * The web view itself is resolved only when get() runs, after the other three dependencies.
   */
  private final Provider<ICoreWebView> coreWebViewProvider;

  public InstanceModule_ProvidesWebViewChromeClientFactory(InstanceModule module,
      Provider<ICoreWebViewActivityProviderInternal> coreWebViewActivityProvider,
      Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider,
      Provider<MessageBridge> messageBridgeProvider, Provider<ICoreWebView> coreWebViewProvider) {
    this.module = module;
    this.coreWebViewActivityProvider = coreWebViewActivityProvider;
    this.webViewVisibilityHandlerProvider = webViewVisibilityHandlerProvider;
    this.messageBridgeProvider = messageBridgeProvider;
    this.coreWebViewProvider = coreWebViewProvider;
  }

  @Override
  public CoreWebViewChromeClient get() {
    // The arguments are resolved left to right: activity provider, visibility handler, bridge,
    // then web view. If any provider throws, the later ones are not called and the module method
    // is not reached.
    return providesWebViewChromeClient(module, coreWebViewActivityProvider.get(), webViewVisibilityHandlerProvider.get(), messageBridgeProvider.get(), coreWebViewProvider.get());
  }

  public static InstanceModule_ProvidesWebViewChromeClientFactory create(InstanceModule module,
      Provider<ICoreWebViewActivityProviderInternal> coreWebViewActivityProvider,
      Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider,
      Provider<MessageBridge> messageBridgeProvider, Provider<ICoreWebView> coreWebViewProvider) {
    return new InstanceModule_ProvidesWebViewChromeClientFactory(module, coreWebViewActivityProvider, webViewVisibilityHandlerProvider, messageBridgeProvider, coreWebViewProvider);
  }

  public static CoreWebViewChromeClient providesWebViewChromeClient(InstanceModule instance,
      ICoreWebViewActivityProviderInternal coreWebViewActivityProvider,
      ICoreWebViewVisibilityHandler webViewVisibilityHandler, MessageBridge messageBridge,
      ICoreWebView coreWebView) {
    // Throws a NullPointerException if the module method returns null, so no null chrome client
    // reaches the web view setup.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewChromeClient(coreWebViewActivityProvider, webViewVisibilityHandler, messageBridge, coreWebView));
  }
}
