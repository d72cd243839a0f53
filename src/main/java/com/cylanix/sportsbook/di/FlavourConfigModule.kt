/*
 * Wires this flavour's update and deprecation handling into the Dagger graph. Two Retrofit clients
 * are built from ConfigProvider. The deprecation client calls the client API host through an
 * AuthInterceptor and an HTTP cache in the cache directory. The updates client calls the updates
 * host with a cache in an "updates" subdirectory and no interceptor. These clients feed
 * DeprecationUseCase and UpdatesHandleUseCase, which SelfUpdateBehaviourAdapter combines with the
 * presenter and the SelfUpdater. Every provider here except the behaviour adapter is a singleton,
 * so all screens share one client, cache and use case of each kind.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.api.SportsbookDeprecationNetworkClient
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter
import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter
import com.cylanix.sportsbook.api.SportsbookUpdatesNetworkClient
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import com.cylanix.sportsbook.core.api.tools.AuthInterceptor
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.updates.Updater
import com.cylanix.sportsbook.core.updates.UpdatesPresenter
import com.cylanix.sportsbook.packages.PackageHelper
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase
import com.cylanix.sportsbook.updates.DeprecationUseCase
import com.cylanix.sportsbook.updates.SelfUpdater
import com.cylanix.sportsbook.updates.SelfUpdatesPresenter
import com.cylanix.sportsbook.updates.UpdatesDocCache
import com.cylanix.sportsbook.updates.UpdatesHandleUseCase
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// HTTP cache size in bytes (10 MB)
private const val HTTP_CACHE = 10485760L

@Module
class FlavourConfigModule {

    @Provides
    @Singleton
    fun provideDeprecationUseCase(
        bus: FutureEventBus,
        deprecationNetworkClient: DeprecationNetworkClient,
        packageHelper: PackageHelper
    ): DeprecationUseCase = DeprecationUseCase(bus, deprecationNetworkClient, packageHelper)

    /**
     * This use case takes the plain EventBus rather than FutureEventBus, so it receives whatever
     * instance the graph binds to that type.
     */
    @Provides
    @Singleton
    fun providesClientAuthFailureUseCase(bus: EventBus): ClientAuthFailureUseCase = ClientAuthFailureUseCase(bus)

    @Provides
    @Singleton
    fun providesRestrictNonUSAccessUseCase(bus: FutureEventBus): RestrictNonUSAccessUseCase = RestrictNonUSAccessUseCase(bus)

    /**
     * Callers that ask for the Updater interface get SelfUpdater, and the single instance is the
     * one handed to the behaviour adapter below.
     */
    @Provides
    @Singleton
    fun provideUpdater(): Updater = SelfUpdater()

    @Provides
    @Singleton
    fun provideUpdatesHandleUseCase(
        bus: FutureEventBus,
        appState: AppStateProvider,
        updatesNetworkClient: UpdatesNetworkClient
    ): UpdatesHandleUseCase {
        // The docs cache comes from the static UpdatesDocCache.instance rather than from a Dagger
        // binding, so the use case shares it with any other code that reads that holder.
        return UpdatesHandleUseCase(bus, appState, updatesNetworkClient, UpdatesDocCache.instance)
    }

    @Provides
    @Singleton
    fun providesDeprecationNetworkClient(
        eventBus: FutureEventBus,
        configProvider: ConfigProvider,
        authProvider: AuthProvider,
        authStatusChecker: AuthStatusChecker
    ): DeprecationNetworkClient {
        // This cache sits directly in cacheDir(), while the updates client uses a subdirectory.
        // OkHttp expects each Cache to own its directory, so the two must not point at the same
        // path.
        val builder = OkHttpClient.Builder()
            .cache(Cache(configProvider.cacheDir(), HTTP_CACHE))
            .addInterceptor(AuthInterceptor(eventBus, authProvider, authStatusChecker))

        // Retrofit rejects a base URL whose path does not end in a slash, so a config value
        // without one fails when the graph first builds this client.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(configProvider.fdClientApiUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(builder.build())
            .build()

        // The client receives the bus and config as well as the wrapped Retrofit, unlike the
        // updates client, which gets only the bus.
        return SportsbookDeprecationNetworkClient(
            eventBus,
            configProvider,
            SportsbookRetrofitWrapper(retrofit)
        )
    }

    @Provides
    @Singleton
    fun providesUpdatesNetworkClient(
        eventBus: FutureEventBus,
        configProvider: ConfigProvider,
        analytics: IAnalyticsManager
    ): UpdatesNetworkClient {
        // This client has no AuthInterceptor, so update requests are sent without it. It uses the
        // same cache size as the deprecation client, in its own subdirectory of the cache directory.
        val builder = OkHttpClient.Builder()
            .cache(Cache(File(configProvider.cacheDir(), "updates"), HTTP_CACHE))

        // The updates host is a separate config value from fdClientApiUrl, so update checks can
        // reach a different server than the client API does.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(configProvider.updatesHost())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(builder.build())
            .build()

        return SportsbookUpdatesNetworkClient(
            eventBus,
            SportsbookRetrofitWrapper(retrofit)
        )
    }

    @Provides
    @Singleton
    fun providesUpdatesPresenter(
        eventBus: FutureEventBus,
    ): UpdatesPresenter {
        // The presenter is bound through the UpdatesPresenter interface, and the behaviour adapter
        // receives that same singleton.
        return SelfUpdatesPresenter(eventBus = eventBus)
    }

    /**
     * The update behaviour of this flavour: it checks for updates and deprecation when a screen
     * starts and shows the update dialogs. Unscoped, one per activity.
     */
    @Provides
    fun providesFlavourUpdateBehaviour(
        bus: FutureEventBus,
        deprecationUseCase: DeprecationUseCase,
        updatesUseCase: UpdatesHandleUseCase,
        presenter: UpdatesPresenter,
        updater: Updater
    ): FlavourUpdateBehaviourAdapter = SelfUpdateBehaviourAdapter(bus, deprecationUseCase, updatesUseCase, presenter, updater)
}
