/*
 * Supplies the IIWAUseCase, which depends only on a weakly referenced IAWWebView. get() fetches
 * that reference, and InstanceModule.providesIWAUseCase turns it into the use case.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IIWAUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesIWAUseCaseFactory implements Factory<IIWAUseCase> {
  private final InstanceModule module;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesIWAUseCaseFactory(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public IIWAUseCase get() {
    // The WeakReference is fetched again on every call and forwarded without being dereferenced,
    // so this factory cannot tell whether the web view is still alive.
    return providesIWAUseCase(module, webViewProvider.get());
  }

  public static InstanceModule_ProvidesIWAUseCaseFactory create(InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesIWAUseCaseFactory(module, webViewProvider);
  }

  public static IIWAUseCase providesIWAUseCase(InstanceModule instance,
      WeakReference<IAWWebView> webView) {
    // If the module returns null, this throws with the message shown.
    return Preconditions.checkNotNull(instance.providesIWAUseCase(webView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
