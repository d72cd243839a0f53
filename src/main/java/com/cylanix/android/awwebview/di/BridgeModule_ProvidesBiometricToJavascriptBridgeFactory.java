/*
 * Hands out an IBiometricToJavascriptBridge that BridgeModule.providesBiometricToJavascriptBridge
 * builds from a weak reference to the IAWWebView. The factory depends on a single provider, and
 * get() reads it on every call. The bridge therefore receives whatever WeakReference that provider
 * returns at that moment.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class BridgeModule_ProvidesBiometricToJavascriptBridgeFactory implements Factory<IBiometricToJavascriptBridge> {
  private final BridgeModule module;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public BridgeModule_ProvidesBiometricToJavascriptBridgeFactory(BridgeModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
  }

  public static BridgeModule_ProvidesBiometricToJavascriptBridgeFactory create(BridgeModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new BridgeModule_ProvidesBiometricToJavascriptBridgeFactory(module, webViewProvider);
  }

  /**
   * The declared return type is the interface, so callers of get() see only
   * IBiometricToJavascriptBridge, and BridgeModule picks the concrete class.
   */
  public static IBiometricToJavascriptBridge providesBiometricToJavascriptBridge(BridgeModule instance,
      WeakReference<IAWWebView> webView) {
    return Preconditions.checkNotNull(instance.providesBiometricToJavascriptBridge(webView), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IBiometricToJavascriptBridge get() {
    return providesBiometricToJavascriptBridge(module, webViewProvider.get());
  }
}
