package com.cylanix.sportsbook.di

import android.webkit.WebChromeClient
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.tools.UriParserImp
import com.cylanix.sportsbook.core.tools.UrlDecoder
import com.cylanix.sportsbook.games.GameTimersPresenterV2Impl
import com.cylanix.sportsbook.webview.clients.SportsbookWebChromeClient
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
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
    @Singleton
    fun provideUriParser(): UriParser = UriParserImp()

    @Provides
    @Singleton
    fun provideUrlDecoder(): IUrlDecoder = UrlDecoder()

    /**
     * Singleton, so every injection point receives the same SportsbookWebChromeClient instance.
     */
    @Provides
    @Singleton
    fun provideWebChromeClient(
        eventBus: FutureEventBus
    ): WebChromeClient {
        return SportsbookWebChromeClient(eventBus)
    }
}
