/*
 * Builds a CoreWebViewModel from nine dependencies covering URL parsing, cookies, auth, user
 * agent, IWA properties, config storage, plugin callbacks and the bridge. The constructor and
 * create() store one Provider per dependency next to the module. get() resolves all nine and hands
 * them to the static helper. That helper forwards them to InstanceModule.providesCoreWebViewModel
 * and refuses a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.IUrlParser;
import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesCoreWebViewModelFactory implements Factory<CoreWebViewModel> {
  private final InstanceModule module;

  /**
   * Each of the nine Provider fields matches one parameter of the module method, and get() passes
   * them in the same order the fields are declared.
   */
  private final Provider<IUrlParser> urlParserProvider;

  private final Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider;

  private final Provider<IAuthUseCase> authUseCaseProvider;

  private final Provider<IUserAgentUseCase> userAgentUseCaseProvider;

  private final Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  private final Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  /**
   * The constructor only assigns fields and calls none of the Providers. Building this factory is
   * therefore cheap, and failures in dependencies surface only at get().
   */
  public InstanceModule_ProvidesCoreWebViewModelFactory(InstanceModule module,
      Provider<IUrlParser> urlParserProvider,
      Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider,
      Provider<IAuthUseCase> authUseCaseProvider,
      Provider<IUserAgentUseCase> userAgentUseCaseProvider,
      Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    this.module = module;
    this.urlParserProvider = urlParserProvider;
    this.cookieCombinerUseCaseProvider = cookieCombinerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.userAgentUseCaseProvider = userAgentUseCaseProvider;
    this.iwaPropertiesUseCaseProvider = iwaPropertiesUseCaseProvider;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
    this.pluginCallbacksProvider = pluginCallbacksProvider;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
  }

  @Override
  public CoreWebViewModel get() {
    // All nine Providers are resolved on every call, from the URL parser through to the bridge use
    // case, before the module method runs. An exception from one stops the rest, and the module
    // method is not reached. The factory caches nothing, so two calls run the module method twice.
    return providesCoreWebViewModel(module, urlParserProvider.get(), cookieCombinerUseCaseProvider.get(), authUseCaseProvider.get(), userAgentUseCaseProvider.get(), iwaPropertiesUseCaseProvider.get(), coreWebViewConfigStoreProvider.get(), pluginCallbacksProvider.get(), cookieUseCaseProvider.get(), bridgeUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Swapping two Providers of the same generic
   * shape would not compile, but the order must still follow the parameter list.
   */
  public static InstanceModule_ProvidesCoreWebViewModelFactory create(InstanceModule module,
      Provider<IUrlParser> urlParserProvider,
      Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider,
      Provider<IAuthUseCase> authUseCaseProvider,
      Provider<IUserAgentUseCase> userAgentUseCaseProvider,
      Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewModelFactory(module, urlParserProvider, cookieCombinerUseCaseProvider, authUseCaseProvider, userAgentUseCaseProvider, iwaPropertiesUseCaseProvider, coreWebViewConfigStoreProvider, pluginCallbacksProvider, cookieUseCaseProvider, bridgeUseCaseProvider);
  }

  /**
   * Usable directly with already-resolved instances. It performs the same null check as get(), so
   * both paths behave alike when the module returns null.
   */
  public static CoreWebViewModel providesCoreWebViewModel(InstanceModule instance,
      IUrlParser urlParser, ICookieCombinerUseCase cookieCombinerUseCase,
      IAuthUseCase authUseCase, IUserAgentUseCase userAgentUseCase,
      IIWAPropertiesUseCase iwaPropertiesUseCase, ICoreWebViewConfigStore coreWebViewConfigStore,
      IWebViewPluginFunctionCallbacks pluginCallbacks, ICookieUseCase cookieUseCase,
      IBridgeUseCase bridgeUseCase) {
    // checkNotNullFromProvides turns a null CoreWebViewModel into a NullPointerException at this
    // point instead of later in code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewModel(urlParser, cookieCombinerUseCase, authUseCase, userAgentUseCase, iwaPropertiesUseCase, coreWebViewConfigStore, pluginCallbacks, cookieUseCase, bridgeUseCase));
  }
}
