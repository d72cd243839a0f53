/*
 * Supplies a ProveJavascriptBridge on demand by asking BridgeModule's provideProveJavascriptBridge
 * method for one. It feeds that method an IProveUseCase and a weak reference to the IAWWebView,
 * taken from the two stored providers. get() resolves both providers on every call and passes the
 * results through the static helper, which rejects a null result.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge;
import com.cylanix.android.awwebview.prove.IProveUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class BridgeModule_ProvideProveJavascriptBridgeFactory implements Factory<ProveJavascriptBridge> {
  private final BridgeModule module;

  private final Provider<IProveUseCase> proveUseCaseProvider;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public BridgeModule_ProvideProveJavascriptBridgeFactory(BridgeModule module,
      Provider<IProveUseCase> proveUseCaseProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.proveUseCaseProvider = proveUseCaseProvider;
    this.webViewProvider = webViewProvider;
  }

  public static BridgeModule_ProvideProveJavascriptBridgeFactory create(BridgeModule module,
      Provider<IProveUseCase> proveUseCaseProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new BridgeModule_ProvideProveJavascriptBridgeFactory(module, proveUseCaseProvider, webViewProvider);
  }

  public static ProveJavascriptBridge provideProveJavascriptBridge(BridgeModule instance,
      IProveUseCase proveUseCase, WeakReference<IAWWebView> webView) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so neither this helper nor get() ever hands back null.
    return Preconditions.checkNotNull(instance.provideProveJavascriptBridge(proveUseCase, webView), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProveJavascriptBridge get() {
    return provideProveJavascriptBridge(module, proveUseCaseProvider.get(), webViewProvider.get());
  }
}
