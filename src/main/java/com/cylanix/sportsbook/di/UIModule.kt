/*
 * Assembles the web shell's UI objects: the main WebViewClient built from an ordered chain of
 * policies, the chrome client, the JavaScript interfaces, the starting URL, and the presenter that
 * takes them all. It also builds a separate policy chain and client for the game popup and two
 * versions of the game timer presenter. The @Named qualifiers keep the popup's WebViewPolicy and
 * WebViewClient apart from the unqualified main client that the presenter receives. The timer
 * presenters are unscoped, so each injection point gets a new one.
 */
package com.cylanix.sportsbook.di

import android.webkit.WebChromeClient
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.games.GameTimersPresenter
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.tools.UriParserImp
import com.cylanix.sportsbook.core.tools.UrlDecoder
import com.cylanix.sportsbook.games.GamePopupWebViewPolicy
import com.cylanix.sportsbook.games.GameTimersPresenterImpl
import com.cylanix.sportsbook.games.GameTimersPresenterV2Impl
import com.cylanix.sportsbook.webview.clients.SportsbookWebChromeClient
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import android.webkit.WebViewClient
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.config.StartingUrlImpl
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.webview.WebViewPresenterImpl
import com.cylanix.sportsbook.webview.bridge.AccountWalletWrapperInterface
import com.cylanix.sportsbook.webview.clients.SportsbookWebViewClient
import com.cylanix.sportsbook.webview.policies.AccountAndWalletWebViewPolicy
import com.cylanix.sportsbook.webview.policies.AirBridgeEventsInterceptorWebViewPolicy
import com.cylanix.sportsbook.webview.policies.AppExperienceWebViewPolicy
import com.cylanix.sportsbook.webview.policies.CookieWebViewPolicy
import com.cylanix.sportsbook.webview.policies.EventsWebViewPolicy
import com.cylanix.sportsbook.webview.policies.GameLaunchWebViewPolicy
import com.cylanix.sportsbook.webview.policies.MultiWebViewPolicy
import com.cylanix.sportsbook.webview.policies.ProductMatchingWebViewPolicy
import com.cylanix.sportsbook.webview.policies.RegistrationCompleteWebViewPolicy
import com.cylanix.sportsbook.webview.policies.ValidatingUrlWebViewPolicy
import com.cylanix.sportsbook.webview.policies.WebViewPolicy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UIModule {

    @Provides
    @Named("gameTimersV2")
    fun provideGameTimersV2Presenter(bus: FutureEventBus, cookieManager: SportsBookCookieManager): GameTimersPresenterV2 {
        return GameTimersPresenterV2Impl(bus, cookieManager)
    }

    @Provides
    @Named("gameTimersV1")
    fun provideGameTimersPresenter(bus: FutureEventBus, configProvider: ConfigProvider, cookieManager: SportsBookCookieManager): GameTimersPresenter {
        return GameTimersPresenterImpl(bus, configProvider, cookieManager)
    }

    /**
     * The game popup's policies: a close page ends the game; a launch inside the game is
     * intercepted as in the web shell, and a launch page gets the AW auth cookies as it starts.
     */
    @Provides
    @Singleton
    @Named("gamePopup")
    fun providesGamePopupWebViewPolicy(
        eventBus: FutureEventBus,
        cookieManager: SportsBookCookieManager,
        configProvider: ConfigProvider,
        stateStore: IStateStore
    ): WebViewPolicy = MultiWebViewPolicy(
        GamePopupWebViewPolicy(eventBus, configProvider),
        GameLaunchWebViewPolicy(eventBus, stateStore, configProvider, cookieManager)
    )

    /**
     * The parameter's qualifier selects the popup policy chain above, not the main shell's. Being
     * a singleton, one popup client serves every game popup.
     */
    @Provides
    @Singleton
    @Named("gamePopup")
    fun provideGamePopupWebClient(@Named("gamePopup") webViewPolicy: WebViewPolicy): WebViewClient = SportsbookWebViewClient(webViewPolicy)

    @Provides
    @Singleton
    fun provideUriParser(): UriParser = UriParserImp()

    @Provides
    @Singleton
    fun provideUrlDecoder(): IUrlDecoder = UrlDecoder()

    @Provides
    @Singleton
    fun provideWebChromeClient(
        eventBus: FutureEventBus
    ): WebChromeClient {
        return SportsbookWebChromeClient(eventBus)
    }

    /**
     * StartingUrlImpl takes the plain EventBus, unlike most providers here, which take
     * FutureEventBus.
     */
    @Provides
    @Singleton
    fun providesStartingUrl(configProvider: ConfigProvider, bus: EventBus): StartingUrl = StartingUrlImpl(configProvider, bus)

    /**
     * The web shell's client: every policy sees each page and request, in this order.
     */
    @Provides
    @Singleton
    fun providesWebViewClient(
        bus: FutureEventBus,
        stateStore: IStateStore,
        configProvider: ConfigProvider,
        cookieManager: SportsBookCookieManager,
        networkUtil: NetworkUtil,
        uriParser: UriParser,
        authProvider: AuthProvider
    ): WebViewClient = SportsbookWebViewClient(MultiWebViewPolicy(
        GameLaunchWebViewPolicy(bus, stateStore, configProvider, cookieManager),
        RegistrationCompleteWebViewPolicy(bus),
        ValidatingUrlWebViewPolicy(networkUtil),
        ProductMatchingWebViewPolicy(bus),
        AppExperienceWebViewPolicy(bus, configProvider, cookieManager),
        AccountAndWalletWebViewPolicy(cookieManager, configProvider, stateStore, bus),
        CookieWebViewPolicy(cookieManager, authProvider, configProvider),
        EventsWebViewPolicy(bus),
        AirBridgeEventsInterceptorWebViewPolicy(bus, uriParser)
    ))

    /**
     * The page's JavaScript objects, by the name each declares.
     */
    @Provides
    @Singleton
    fun providesJSInterfaces(accountWallet: AccountWalletWrapperInterface): Map<String, Any> = mapOf(accountWallet.name to accountWallet)

    /**
     * The presenter gets the unqualified WebViewClient, which is the main-shell chain, not the
     * "gamePopup" client. Its Map<String, Any> is the one from providesJSInterfaces. A second
     * unqualified Map<String, Any> binding in the component would be a duplicate that Dagger
     * rejects at build time.
     */
    @Provides
    @Singleton
    fun providesWebViewPresenter(
        eventBus: FutureEventBus,
        startingUrl: StartingUrl,
        configProvider: ConfigProvider,
        client: WebViewClient,
        chromeClient: WebChromeClient,
        jsInterfaces: Map<String, Any>,
        appStateProvider: AppStateProvider,
        sportsbookCookieManager: SportsBookCookieManager
    ): WebViewPresenter = WebViewPresenterImpl(eventBus, startingUrl, configProvider, client, chromeClient, jsInterfaces, appStateProvider, sportsbookCookieManager)
}
