/*
 * Produces the ILightboxActivityPresenter from a Context and a weakly referenced web view, both
 * resolved from providers in get() and passed to InstanceModule.providesLightboxActivityPresenter.
 * The static helper mirrors get() for callers that already hold both values and applies the same
 * non-null rule.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.trustly.ILightboxActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesLightboxActivityPresenterFactory implements Factory<ILightboxActivityPresenter> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesLightboxActivityPresenterFactory(InstanceModule module,
      Provider<Context> contextProvider, Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public ILightboxActivityPresenter get() {
    // On every call the Context provider is asked before the web view provider, and nothing is
    // cached between calls.
    return providesLightboxActivityPresenter(module, contextProvider.get(), webViewProvider.get());
  }

  public static InstanceModule_ProvidesLightboxActivityPresenterFactory create(
      InstanceModule module, Provider<Context> contextProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesLightboxActivityPresenterFactory(module, contextProvider, webViewProvider);
  }

  public static ILightboxActivityPresenter providesLightboxActivityPresenter(
      InstanceModule instance, Context context, WeakReference<IAWWebView> webView) {
    // Neither input is checked here; only a null presenter from the module triggers the
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesLightboxActivityPresenter(context, webView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
