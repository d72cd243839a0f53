package com.cylanix.sportsbook.di;

import android.webkit.WebViewClient;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the web shell's client with its policies. Every provider is resolved on each get().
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
public final class UIModule_ProvidesWebViewClientFactory implements Factory<WebViewClient> {
  private final UIModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UriParser> uriParserProvider;

  private final Provider<AuthProvider> authProviderProvider;

  public UIModule_ProvidesWebViewClientFactory(UIModule module, Provider<FutureEventBus> busProvider, Provider<IStateStore> stateStoreProvider, Provider<ConfigProvider> configProviderProvider, Provider<SportsBookCookieManager> cookieManagerProvider, Provider<NetworkUtil> networkUtilProvider, Provider<UriParser> uriParserProvider, Provider<AuthProvider> authProviderProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.configProviderProvider = configProviderProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.uriParserProvider = uriParserProvider;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public WebViewClient get() {
    return providesWebViewClient(module, busProvider.get(), stateStoreProvider.get(), configProviderProvider.get(), cookieManagerProvider.get(), networkUtilProvider.get(), uriParserProvider.get(), authProviderProvider.get());
  }

  public static UIModule_ProvidesWebViewClientFactory create(UIModule module, Provider<FutureEventBus> busProvider, Provider<IStateStore> stateStoreProvider, Provider<ConfigProvider> configProviderProvider, Provider<SportsBookCookieManager> cookieManagerProvider, Provider<NetworkUtil> networkUtilProvider, Provider<UriParser> uriParserProvider, Provider<AuthProvider> authProviderProvider) {
    return new UIModule_ProvidesWebViewClientFactory(module, busProvider, stateStoreProvider, configProviderProvider, cookieManagerProvider, networkUtilProvider, uriParserProvider, authProviderProvider);
  }

  public static WebViewClient providesWebViewClient(UIModule instance, FutureEventBus bus, IStateStore stateStore, ConfigProvider configProvider, SportsBookCookieManager cookieManager, NetworkUtil networkUtil, UriParser uriParser, AuthProvider authProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewClient(bus, stateStore, configProvider, cookieManager, networkUtil, uriParser, authProvider));
  }
}
