package com.cylanix.sportsbook.di;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.debug.JSHelperInterface;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope and qualifier are recorded here only as metadata; this class never caches what it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIModule_ProvidesWebViewPresenterFactory implements Factory<WebViewPresenter> {
  // The module instance whose providesWebViewPresenter method does the actual construction.
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<StartingUrl> startingUrlProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<WebViewClient> clientProvider;

  private final Provider<WebChromeClient> chromeClientProvider;

  private final Provider<JSHelperInterface> helperBridgeProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<SportsBookCookieManager> sportsbookCookieManagerProvider;

  private final Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider;

  // Each provider feeds one parameter of providesWebViewPresenter, so the order here, in create
  // and in get() must stay aligned.
  public UIModule_ProvidesWebViewPresenterFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider,
      Provider<ConfigProvider> configProvider, Provider<WebViewClient> clientProvider,
      Provider<WebChromeClient> chromeClientProvider,
      Provider<JSHelperInterface> helperBridgeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<SportsBookCookieManager> sportsbookCookieManagerProvider,
      Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.startingUrlProvider = startingUrlProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.helperBridgeProvider = helperBridgeProvider;
    this.appStateProvider = appStateProvider;
    this.sportsbookCookieManagerProvider = sportsbookCookieManagerProvider;
    this.analyticsManagerBridgeInterfaceProvider = analyticsManagerBridgeInterfaceProvider;
  }

  // Every call resolves all nine providers and asks the module again; nothing is kept between
  // calls.
  @Override
  public WebViewPresenter get() {
    return providesWebViewPresenter(module, eventBusProvider.get(), startingUrlProvider.get(), configProvider.get(), clientProvider.get(), chromeClientProvider.get(), helperBridgeProvider.get(), appStateProvider.get(), sportsbookCookieManagerProvider.get(), analyticsManagerBridgeInterfaceProvider.get());
  }

  // Only stores the providers; none of them is resolved until get() runs.
  public static UIModule_ProvidesWebViewPresenterFactory create(UIModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider,
      Provider<ConfigProvider> configProvider, Provider<WebViewClient> clientProvider,
      Provider<WebChromeClient> chromeClientProvider,
      Provider<JSHelperInterface> helperBridgeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<SportsBookCookieManager> sportsbookCookieManagerProvider,
      Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider) {
    return new UIModule_ProvidesWebViewPresenterFactory(module, eventBusProvider, startingUrlProvider, configProvider, clientProvider, chromeClientProvider, helperBridgeProvider, appStateProvider, sportsbookCookieManagerProvider, analyticsManagerBridgeInterfaceProvider);
  }

  // Static so the module method can be called with values that are already resolved, skipping the
  // providers.
  public static WebViewPresenter providesWebViewPresenter(UIModule instance, FutureEventBus eventBus,
      StartingUrl startingUrl, ConfigProvider configProvider, WebViewClient client,
      WebChromeClient chromeClient, JSHelperInterface helperBridge, AppStateProvider appStateProvider,
      SportsBookCookieManager sportsbookCookieManager,
      AnalyticsManagerBridgeInterface analyticsManagerBridgeInterface) {
    // A null from the module method fails here with a NullPointerException, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewPresenter(eventBus, startingUrl, configProvider, client, chromeClient, helperBridge, appStateProvider, sportsbookCookieManager, analyticsManagerBridgeInterface));
  }
}
