/*
 * Assembles a MultiWebViewPolicy from seven collaborators: a weak IAWWebView reference, the
 * web-view, file-picker and login-flow use cases, an IExternalUrlPresenter, the config and an
 * IUrlSchemeHandler. get() resolves every provider and passes the values in a fixed order to the
 * static providesMultiWebViewPolicy. That method calls InstanceModule.providesMultiWebViewPolicy
 * and refuses a null result. The web-view client and chrome-client factories in this package each
 * take a MultiWebViewPolicy provider as their only dependency besides the module.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IAWWebViewUseCase;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase;
import com.cylanix.android.awwebview.login.ILoginFlowUseCase;
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesMultiWebViewPolicyFactory
    implements Factory<MultiWebViewPolicy> {
  private final InstanceModule module;

  /**
   * Held as a provider of a WeakReference, so the policy receives a reference that does not by
   * itself keep the web view alive. Code that reads the referent must expect null once the view
   * has been collected.
   */
  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  private final Provider<IAWWebViewUseCase> webViewUseCaseProvider;

  private final Provider<IFilePickerUseCase> filePickerUseCaseProvider;

  private final Provider<ILoginFlowUseCase> loginFlowUseCaseProvider;

  private final Provider<IExternalUrlPresenter> externalUrlPresenterProvider;

  private final Provider<IConfigProvider> configProvider;

  /**
   * IUrlSchemeHandler is the type InstanceModule_ProvidesUrlSchemeHandlerFactory produces from a
   * set of IUrlSchemeModule.
   */
  private final Provider<IUrlSchemeHandler> urlSchemeHandlerProvider;

  /**
   * All eight arguments are stored without checks; a null provider surfaces only when get()
   * dereferences it.
   */
  public InstanceModule_ProvidesMultiWebViewPolicyFactory(
      InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IAWWebViewUseCase> webViewUseCaseProvider,
      Provider<IFilePickerUseCase> filePickerUseCaseProvider,
      Provider<ILoginFlowUseCase> loginFlowUseCaseProvider,
      Provider<IExternalUrlPresenter> externalUrlPresenterProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IUrlSchemeHandler> urlSchemeHandlerProvider) {
    this.module = module;
    this.webViewProvider = webViewProvider;
    this.webViewUseCaseProvider = webViewUseCaseProvider;
    this.filePickerUseCaseProvider = filePickerUseCaseProvider;
    this.loginFlowUseCaseProvider = loginFlowUseCaseProvider;
    this.externalUrlPresenterProvider = externalUrlPresenterProvider;
    this.configProvider = configProvider;
    this.urlSchemeHandlerProvider = urlSchemeHandlerProvider;
  }

  @Override
  public MultiWebViewPolicy get() {
    // The seven providers are resolved left to right in declaration order, each on every call, and
    // nothing is cached here. Adding a dependency means updating the field, the constructor,
    // create, this call and the static method in matching positions. The compiler catches a swap
    // only because all seven parameter types differ.
    return providesMultiWebViewPolicy(
        module,
        webViewProvider.get(),
        webViewUseCaseProvider.get(),
        filePickerUseCaseProvider.get(),
        loginFlowUseCaseProvider.get(),
        externalUrlPresenterProvider.get(),
        configProvider.get(),
        urlSchemeHandlerProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static InstanceModule_ProvidesMultiWebViewPolicyFactory create(
      InstanceModule module,
      Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IAWWebViewUseCase> webViewUseCaseProvider,
      Provider<IFilePickerUseCase> filePickerUseCaseProvider,
      Provider<ILoginFlowUseCase> loginFlowUseCaseProvider,
      Provider<IExternalUrlPresenter> externalUrlPresenterProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IUrlSchemeHandler> urlSchemeHandlerProvider) {
    return new InstanceModule_ProvidesMultiWebViewPolicyFactory(
        module,
        webViewProvider,
        webViewUseCaseProvider,
        filePickerUseCaseProvider,
        loginFlowUseCaseProvider,
        externalUrlPresenterProvider,
        configProvider,
        urlSchemeHandlerProvider);
  }

  /**
   * Usable without providers when the caller already holds the seven values. The parameter
   * awWebViewUseCase binds by position to what webViewUseCaseProvider supplies.
   */
  public static MultiWebViewPolicy providesMultiWebViewPolicy(
      InstanceModule instance,
      WeakReference<IAWWebView> webView,
      IAWWebViewUseCase awWebViewUseCase,
      IFilePickerUseCase filePickerUseCase,
      ILoginFlowUseCase loginFlowUseCase,
      IExternalUrlPresenter externalUrlPresenter,
      IConfigProvider configProvider,
      IUrlSchemeHandler urlSchemeHandler) {
    // A null policy from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesMultiWebViewPolicy(
            webView,
            awWebViewUseCase,
            filePickerUseCase,
            loginFlowUseCase,
            externalUrlPresenter,
            configProvider,
            urlSchemeHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
