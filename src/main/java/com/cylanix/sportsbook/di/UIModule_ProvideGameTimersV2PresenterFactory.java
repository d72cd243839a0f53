/*
 * Holds only a static method that asks the UI module for the game timers presenter, passing the
 * event bus and cookie manager through unchanged. The class is abstract and has no get() or
 * create(). A null result from the module raises an exception instead of being returned.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class UIModule_ProvideGameTimersV2PresenterFactory implements Factory<GameTimersPresenterV2> {
  public static GameTimersPresenterV2 provideGameTimersV2Presenter(UIModule instance,
      FutureEventBus eventBus, SportsBookCookieManager cookieManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameTimersV2Presenter(eventBus, cookieManager));
  }
}
