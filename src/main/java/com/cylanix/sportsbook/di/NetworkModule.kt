package com.cylanix.sportsbook.di

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthProviderImp
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    /**
     * One AuthProvider per component, built from the config and the cookie manager.
     */
    @Singleton
    @Provides
    fun providesAuthProvider(
        configProvider: ConfigProvider,
        cookieManager: SportsBookCookieManager
    ): AuthProvider {
        return AuthProviderImp(
            configProvider = configProvider,
            cookieManager = cookieManager
        )
    }

    /**
     * Singleton, so the AuthInterceptor in FlavourConfigModule shares this checker instance.
     */
    @Provides
    @Singleton
    fun providesAuthStatusChecker(
        eventBus: FutureEventBus
    ): AuthStatusChecker {
        return AuthStatusChecker(bus = eventBus)
    }
}
