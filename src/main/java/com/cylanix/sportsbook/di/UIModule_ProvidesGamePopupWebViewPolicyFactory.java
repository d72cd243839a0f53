/*
 * Builds the popup WebViewPolicy for Dagger's graph by holding the UIModule and four providers.
 * Each get() pulls one value from each provider and passes them to the module's
 * providesGamePopupWebViewPolicy method. The static helper wraps the module's result in a null
 * check. A null result therefore fails at once instead of reaching the object being injected. The
 * factory itself caches nothing; each get() asks the module again.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.webview.policies.WebViewPolicy;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UIModule_ProvidesGamePopupWebViewPolicyFactory implements Factory<WebViewPolicy> {
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<IStateStore> stateStoreProvider;

  public UIModule_ProvidesGamePopupWebViewPolicyFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider,
      Provider<ConfigProvider> configProvider, Provider<IStateStore> stateStoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.configProvider = configProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public WebViewPolicy get() {
    // Each provider is queried once per call, in the same order as the module method's parameters:
    // event bus, cookie manager, config, state store.
    return providesGamePopupWebViewPolicy(module, eventBusProvider.get(), cookieManagerProvider.get(), configProvider.get(), stateStoreProvider.get());
  }

  public static UIModule_ProvidesGamePopupWebViewPolicyFactory create(UIModule module,
      Provider<FutureEventBus> eventBusProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider,
      Provider<ConfigProvider> configProvider, Provider<IStateStore> stateStoreProvider) {
    // Component code calls this instead of the constructor; it only stores the module and the
    // providers and resolves nothing yet.
    return new UIModule_ProvidesGamePopupWebViewPolicyFactory(module, eventBusProvider, cookieManagerProvider, configProvider, stateStoreProvider);
  }

  public static WebViewPolicy providesGamePopupWebViewPolicy(UIModule instance,
      FutureEventBus eventBus, SportsBookCookieManager cookieManager, ConfigProvider configProvider,
      IStateStore stateStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesGamePopupWebViewPolicy(eventBus, cookieManager, configProvider, stateStore));
  }
}
