/*
 * Produces an IUrlSchemeModule by resolving an ITrustlyUseCase and a weak IAWWebView reference and
 * passing them to InstanceModule.providesPaymentsUrlSchemeModule. IUrlSchemeModule is the element
 * type of the set that InstanceModule_ProvidesUrlSchemeHandlerFactory turns into a handler. get()
 * resolves both providers and calls the static method, which rejects null.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.trustly.ITrustlyUseCase;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory
    implements Factory<IUrlSchemeModule> {
  private final InstanceModule module;

  private final Provider<ITrustlyUseCase> trustlyUseCaseProvider;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory(
      InstanceModule module,
      Provider<ITrustlyUseCase> trustlyUseCaseProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.trustlyUseCaseProvider = trustlyUseCaseProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public IUrlSchemeModule get() {
    // The use case is resolved before the web view. Both are fetched again on every call because
    // this class keeps no instance.
    return providesPaymentsUrlSchemeModule(
        module, trustlyUseCaseProvider.get(), webViewProvider.get());
  }

  public static InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory create(
      InstanceModule module,
      Provider<ITrustlyUseCase> trustlyUseCaseProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory(
        module, trustlyUseCaseProvider, webViewProvider);
  }

  public static IUrlSchemeModule providesPaymentsUrlSchemeModule(
      InstanceModule instance,
      ITrustlyUseCase trustlyUseCase,
      WeakReference<IAWWebView> webView) {
    // Null from the module is reported as a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(
        instance.providesPaymentsUrlSchemeModule(trustlyUseCase, webView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
