/*
 * Dagger factory for the game-popup WebViewClient binding, which UIModule builds from a
 * WebViewPolicy.
 */
package com.cylanix.sportsbook.di;

import android.webkit.WebViewClient;

import com.cylanix.sportsbook.webview.policies.WebViewPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class UIModule_ProvideGamePopupWebClientFactory implements Factory<WebViewClient> {
  private final UIModule module;

  private final Provider<WebViewPolicy> webViewPolicyProvider;

  public UIModule_ProvideGamePopupWebClientFactory(UIModule module,
      Provider<WebViewPolicy> webViewPolicyProvider) {
    this.module = module;
    this.webViewPolicyProvider = webViewPolicyProvider;
  }

  @Override
  public WebViewClient get() {
    // The policy is resolved and the module is called on every get(); one shared client relies on
    // the Singleton scope being applied by the component.
    return provideGamePopupWebClient(module, webViewPolicyProvider.get());
  }

  public static UIModule_ProvideGamePopupWebClientFactory create(UIModule module,
      Provider<WebViewPolicy> webViewPolicyProvider) {
    return new UIModule_ProvideGamePopupWebClientFactory(module, webViewPolicyProvider);
  }

  public static WebViewClient provideGamePopupWebClient(UIModule instance,
      WebViewPolicy webViewPolicy) {
    // A null WebViewClient from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGamePopupWebClient(webViewPolicy));
  }
}
