/*
 * Creates the ILoginFlowCompleteLock by passing a weakly referenced IAWWebView to
 * InstanceModule.providesLoginFlowCompleteLock. The biometric use case factory takes a provider of
 * this same lock type as one of its inputs.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesLoginFlowCompleteLockFactory implements Factory<ILoginFlowCompleteLock> {
  private final InstanceModule module;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesLoginFlowCompleteLockFactory(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public ILoginFlowCompleteLock get() {
    // Each call fetches the web view reference again and asks the module for a lock. Whether
    // callers share one lock depends on the module and on how the provider is scoped, not on this
    // factory.
    return providesLoginFlowCompleteLock(module, webViewProvider.get());
  }

  public static InstanceModule_ProvidesLoginFlowCompleteLockFactory create(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesLoginFlowCompleteLockFactory(module, webViewProvider);
  }

  public static ILoginFlowCompleteLock providesLoginFlowCompleteLock(InstanceModule instance,
      WeakReference<IAWWebView> webView) {
    return Preconditions.checkNotNull(instance.providesLoginFlowCompleteLock(webView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
