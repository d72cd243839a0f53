/*
 * Builds an ICoreWebViewClientHandler from four inputs: the web view model, URL blocking, bridge
 * and injected-JavaScript use cases. The constructor and create() keep only the module and the
 * four Providers. get() resolves each Provider and forwards the results to the static helper,
 * which calls InstanceModule.providesCoreWebViewClientHandler and rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesCoreWebViewClientHandlerFactory implements Factory<ICoreWebViewClientHandler> {
  private final InstanceModule module;

  private final Provider<CoreWebViewModel> viewModelProvider;

  private final Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider;

  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  private final Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider;

  /**
   * Storing Providers instead of instances defers building the view model and use cases until
   * get() is called. Constructing the factory therefore triggers none of that work.
   */
  public InstanceModule_ProvidesCoreWebViewClientHandlerFactory(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider,
      Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider,
      Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.urlBlockingUseCaseProvider = urlBlockingUseCaseProvider;
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
    this.injectedJavascriptUseCaseProvider = injectedJavascriptUseCaseProvider;
  }

  @Override
  public ICoreWebViewClientHandler get() {
    // Arguments are evaluated left to right, so the view model is resolved first and the
    // injected-JavaScript use case last. If any Provider throws, the later ones are not called and
    // the module method never runs.
    return providesCoreWebViewClientHandler(module, viewModelProvider.get(), urlBlockingUseCaseProvider.get(), bridgeUseCaseProvider.get(), injectedJavascriptUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesCoreWebViewClientHandlerFactory create(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider,
      Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider,
      Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewClientHandlerFactory(module, viewModelProvider, urlBlockingUseCaseProvider, bridgeUseCaseProvider, injectedJavascriptUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved instances build the handler without going through
   * Providers; the argument order must match the module method.
   */
  public static ICoreWebViewClientHandler providesCoreWebViewClientHandler(InstanceModule instance,
      CoreWebViewModel viewModel, IUrlBlockingUseCase urlBlockingUseCase,
      IBridgeUseCase bridgeUseCase, IInjectedJavascriptUseCase injectedJavascriptUseCase) {
    // A null from the module method becomes a NullPointerException here, so get() either returns a
    // handler or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewClientHandler(viewModel, urlBlockingUseCase, bridgeUseCase, injectedJavascriptUseCase));
  }
}
