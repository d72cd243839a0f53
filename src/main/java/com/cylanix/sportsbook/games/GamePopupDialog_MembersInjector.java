/*
 * Fills two fields of an already constructed GamePopupDialog: a WebViewClient qualified
 * "gamePopup" and a GameTimersPresenter qualified "gameTimersV1". injectMembers asks each provider
 * once and hands the value to a static setter that writes the field directly. Because of this,
 * those fields must be reachable from this package. Component code can also call the static
 * setters on their own when it already holds the values.
 */
package com.cylanix.sportsbook.games;

import android.webkit.WebViewClient;

import com.cylanix.sportsbook.core.games.GameTimersPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GamePopupDialog_MembersInjector implements MembersInjector<GamePopupDialog> {
  private final Provider<WebViewClient> webViewClientProvider;

  private final Provider<GameTimersPresenter> gameTimersPresenterProvider;

  public GamePopupDialog_MembersInjector(Provider<WebViewClient> webViewClientProvider,
      Provider<GameTimersPresenter> gameTimersPresenterProvider) {
    this.webViewClientProvider = webViewClientProvider;
    this.gameTimersPresenterProvider = gameTimersPresenterProvider;
  }

  public static MembersInjector<GamePopupDialog> create(
      Provider<WebViewClient> webViewClientProvider,
      Provider<GameTimersPresenter> gameTimersPresenterProvider) {
    return new GamePopupDialog_MembersInjector(webViewClientProvider, gameTimersPresenterProvider);
  }

  @Override
  public void injectMembers(GamePopupDialog instance) {
    // Each call fetches values anew, so injecting the same dialog twice can replace the earlier
    // objects unless the providers return a shared instance.
    injectWebViewClient(instance, webViewClientProvider.get());
    injectGameTimersPresenter(instance, gameTimersPresenterProvider.get());
  }

  @Named("gamePopup")
  @InjectedFieldSignature("com.cylanix.sportsbook.games.GamePopupDialog.webViewClient")
  public static void injectWebViewClient(GamePopupDialog instance, WebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  @Named("gameTimersV1")
  @InjectedFieldSignature("com.cylanix.sportsbook.games.GamePopupDialog.gameTimersPresenter")
  public static void injectGameTimersPresenter(GamePopupDialog instance,
      GameTimersPresenter gameTimersPresenter) {
    instance.gameTimersPresenter = gameTimersPresenter;
  }
}
