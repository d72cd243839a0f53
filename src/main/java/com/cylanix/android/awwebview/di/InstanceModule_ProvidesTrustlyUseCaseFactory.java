/*
 * Creates an ITrustlyUseCase from an IConfigProvider, an ILightboxActivityPresenter and a weak
 * IAWWebView reference, delegating to InstanceModule.providesTrustlyUseCase. get() is the only
 * method that touches the providers: it resolves them and forwards the values to the static
 * providesTrustlyUseCase, which refuses a null result.
 * InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory takes an ITrustlyUseCase as a dependency.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.trustly.ILightboxActivityPresenter;
import com.cylanix.android.awwebview.trustly.ITrustlyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesTrustlyUseCaseFactory
    implements Factory<ITrustlyUseCase> {
  private final InstanceModule module;

  private final Provider<IConfigProvider> configProvider;

  /**
   * The presenter is passed straight through to the module; this class never calls it.
   */
  private final Provider<ILightboxActivityPresenter> activityPresenterProvider;

  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesTrustlyUseCaseFactory(
      InstanceModule module,
      Provider<IConfigProvider> configProvider,
      Provider<ILightboxActivityPresenter> activityPresenterProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public ITrustlyUseCase get() {
    // Order is config, presenter, web view. All three providers are called anew on each get(), so
    // this class adds no sharing of the use case.
    return providesTrustlyUseCase(
        module, configProvider.get(), activityPresenterProvider.get(), webViewProvider.get());
  }

  public static InstanceModule_ProvidesTrustlyUseCaseFactory create(
      InstanceModule module,
      Provider<IConfigProvider> configProvider,
      Provider<ILightboxActivityPresenter> activityPresenterProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesTrustlyUseCaseFactory(
        module, configProvider, activityPresenterProvider, webViewProvider);
  }

  /**
   * The parameter is named config here while the field is configProvider; only position and type
   * bind it.
   */
  public static ITrustlyUseCase providesTrustlyUseCase(
      InstanceModule instance,
      IConfigProvider config,
      ILightboxActivityPresenter activityPresenter,
      WeakReference<IAWWebView> webView) {
    // Null from the module is thrown as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesTrustlyUseCase(config, activityPresenter, webView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
