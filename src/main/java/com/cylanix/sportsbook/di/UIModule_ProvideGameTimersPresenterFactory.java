/*
 * Dagger factory for the GameTimersPresenter that UIModule builds from a FutureEventBus, the
 * ConfigProvider and the SportsBookCookieManager. Unlike the other factories here, its scope
 * metadata is empty.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.games.GameTimersPresenter;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class UIModule_ProvideGameTimersPresenterFactory implements Factory<GameTimersPresenter> {
  private final UIModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  public UIModule_ProvideGameTimersPresenterFactory(UIModule module,
      Provider<FutureEventBus> busProvider, Provider<ConfigProvider> configProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public GameTimersPresenter get() {
    // Dependencies are resolved in order: bus, config provider, then cookie manager, each freshly
    // from its provider.
    return provideGameTimersPresenter(module, busProvider.get(), configProvider.get(), cookieManagerProvider.get());
  }

  public static UIModule_ProvideGameTimersPresenterFactory create(UIModule module,
      Provider<FutureEventBus> busProvider, Provider<ConfigProvider> configProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider) {
    return new UIModule_ProvideGameTimersPresenterFactory(module, busProvider, configProvider, cookieManagerProvider);
  }

  public static GameTimersPresenter provideGameTimersPresenter(UIModule instance,
      FutureEventBus bus, ConfigProvider configProvider, SportsBookCookieManager cookieManager) {
    // checkNotNullFromProvides throws a NullPointerException if UIModule returns null for the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideGameTimersPresenter(bus, configProvider, cookieManager));
  }
}
