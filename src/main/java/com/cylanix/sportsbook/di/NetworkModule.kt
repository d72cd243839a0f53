/*
 * Provides the auth objects and the FD API client that uses them. AuthProviderImp draws on config
 * and the cookie manager, and AuthStatusChecker is handed the bus. Both are singletons, so every
 * AuthInterceptor built in the component, here or in the flavour module, receives the same pair.
 * The FD client reuses the client API host and Gson setup of the deprecation client but has no
 * HTTP cache.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.api.FDSportsbookApiNetworkClient
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import com.cylanix.sportsbook.core.api.tools.AuthInterceptor
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthProviderImp
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun providesAuthProvider(
        configProvider: ConfigProvider,
        cookieManager: SportsBookCookieManager
    ): AuthProvider {
        // Named arguments bind each dependency to its parameter by name, so reordering the
        // constructor cannot swap them silently.
        return AuthProviderImp(
            configProvider = configProvider,
            cookieManager = cookieManager
        )
    }

    @Provides
    @Singleton
    fun providesAuthStatusChecker(
        eventBus: FutureEventBus
    ): AuthStatusChecker {
        return AuthStatusChecker(bus = eventBus)
    }

    /**
     * The FD API client of the geolocation flows: the client API host, with auth state, as the
     * deprecation client of the flavour module.
     */
    @Provides
    @Singleton
    fun providesFDApiNetworkClient(
        eventBus: FutureEventBus,
        configProvider: ConfigProvider,
        authProvider: AuthProvider,
        authStatusChecker: AuthStatusChecker
    ): FDApiNetworkClient {
        // A fresh OkHttpClient.Builder gives this client its own connection pool and dispatcher,
        // not shared with the flavour module's clients, and it sets no cache.
        val retrofit = Retrofit.Builder()
            .baseUrl(configProvider.fdClientApiUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(eventBus, authProvider, authStatusChecker)).build())
            .build()
        return FDSportsbookApiNetworkClient(eventBus, configProvider, SportsbookRetrofitWrapper(retrofit))
    }
}
