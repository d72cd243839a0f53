/*
 * Supplies a WebViewPresenter by delegating to UIModule.providesWebViewPresenter with eight
 * dependencies drawn from providers. An instance of the factory holds the module and the
 * providers, and resolves them fresh on every get(). The static create and
 * providesWebViewPresenter methods let the component build the factory, or call the module
 * directly with values it already has. The ScopeMetadata marks the binding as Singleton-scoped.
 */
package com.cylanix.sportsbook.di;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;
import java.util.Map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the web shell's presenter from its clients, the page's JavaScript objects and the stores it
 * reads. Nothing is cached here; the component wraps this factory to keep one presenter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIModule_ProvidesWebViewPresenterFactory implements Factory<WebViewPresenter> {
  // Module instance whose providesWebViewPresenter method does the real construction; it is passed
  // explicitly because that method is an instance method.
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<StartingUrl> startingUrlProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<WebViewClient> clientProvider;

  private final Provider<WebChromeClient> chromeClientProvider;

  // Named JavaScript objects for the page, keyed by String; the map is handed to the module
  // unchanged.
  private final Provider<Map<String, Object>> jsInterfacesProvider;

  private final Provider<AppStateProvider> appStateProviderProvider;

  private final Provider<SportsBookCookieManager> sportsbookCookieManagerProvider;

  // Only stores references; no provider is called until get(), so building the factory cannot fail
  // on a missing dependency.
  public UIModule_ProvidesWebViewPresenterFactory(UIModule module, Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider, Provider<ConfigProvider> configProviderProvider, Provider<WebViewClient> clientProvider, Provider<WebChromeClient> chromeClientProvider, Provider<Map<String, Object>> jsInterfacesProvider, Provider<AppStateProvider> appStateProviderProvider, Provider<SportsBookCookieManager> sportsbookCookieManagerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.startingUrlProvider = startingUrlProvider;
    this.configProviderProvider = configProviderProvider;
    this.clientProvider = clientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.jsInterfacesProvider = jsInterfacesProvider;
    this.appStateProviderProvider = appStateProviderProvider;
    this.sportsbookCookieManagerProvider = sportsbookCookieManagerProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Calls each provider's get() in parameter order, so a dependency error surfaces in that order
    // before the module runs; unscoped providers may yield new instances on each call.
    return providesWebViewPresenter(module, eventBusProvider.get(), startingUrlProvider.get(), configProviderProvider.get(), clientProvider.get(), chromeClientProvider.get(), jsInterfacesProvider.get(), appStateProviderProvider.get(), sportsbookCookieManagerProvider.get());
  }

  // Static entry point the generated component uses to wire the factory; it is equivalent to the
  // constructor.
  public static UIModule_ProvidesWebViewPresenterFactory create(UIModule module, Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider, Provider<ConfigProvider> configProviderProvider, Provider<WebViewClient> clientProvider, Provider<WebChromeClient> chromeClientProvider, Provider<Map<String, Object>> jsInterfacesProvider, Provider<AppStateProvider> appStateProviderProvider, Provider<SportsBookCookieManager> sportsbookCookieManagerProvider) {
    return new UIModule_ProvidesWebViewPresenterFactory(module, eventBusProvider, startingUrlProvider, configProviderProvider, clientProvider, chromeClientProvider, jsInterfacesProvider, appStateProviderProvider, sportsbookCookieManagerProvider);
  }

  public static WebViewPresenter providesWebViewPresenter(UIModule instance, FutureEventBus eventBus, StartingUrl startingUrl, ConfigProvider configProvider, WebViewClient client, WebChromeClient chromeClient, Map<String, Object> jsInterfaces, AppStateProvider appStateProvider, SportsBookCookieManager sportsbookCookieManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewPresenter(eventBus, startingUrl, configProvider, client, chromeClient, jsInterfaces, appStateProvider, sportsbookCookieManager));
  }
}
