/*
 * Builds and caches the services behind the reality-check client: one event bus, region and
 * environment stores and an auth provider, each created lazily on first access and reused
 * afterwards. The presenter and use case are made fresh on every call, but both receive that
 * single bus instance. Each use case also gets its own HTTP client and Retrofit instance aimed at
 * the given environment, with requests passing through an auth interceptor fed by the shared auth
 * provider.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus
import com.cylanix.android.realitycheck.api.APIClient
import com.cylanix.android.realitycheck.api.AuthProvider
import com.cylanix.android.realitycheck.api.AuthStatusChecker
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.GsonProvider
import com.cylanix.android.realitycheck.api.IAPIClient
import com.cylanix.android.realitycheck.api.IAuthProvider
import com.cylanix.android.realitycheck.api.RCAuthInterceptor
import com.cylanix.android.realitycheck.api.RetrofitWrapper
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.presenter.RealityCheckPresenter
import com.cylanix.android.realitycheck.presenter.StringGetter
import com.cylanix.android.realitycheck.usecase.EnvironmentStore
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRCSessionStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RCSessionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase
import com.cylanix.android.realitycheck.usecase.RegionStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class DependencyInjector : IDependencyInjector {

    /**
     * The bus is assembled as wrappers, innermost first: a core bus, a sticky layer, a layer that
     * dispatches posts onto the executor, a future-returning layer and finally a null-swallowing
     * layer; callers only ever see the outermost.
     */
    override val eventBus: FutureEventBus by lazy {

        // One pool of four threads backs the dispatchers, the background posting and the futures
        // alike.
        val scheduledExecutor = ScheduledThreadPoolExecutor(4)

        val threadDispatchers = DefaultThreadDispatchers(scheduledExecutor)

        // Shared by the core, sticky and null-swallowing layers, so a consumed exception is logged
        // and reported as non-fatal rather than propagated.
        val exceptionHandler = object : InvocationExceptionHandler{
            override fun handle(e: Exception) {
                /*
                 * Log it, but do not throw
                 */
                Log.warning("BUS", "Consumed exception $e ${e.cause}")
                CrashLogger.logNonFatalException(e)
            }
        }

        val coreEventBus = CoreEventBus(threadDispatchers, exceptionHandler)

        val stickyEventBus = CoreStickyEventBus(coreEventBus, threadDispatchers, exceptionHandler)

        /*
         * Sticky at core, but post to background
         */
        val backgroundPostingEventBus = DispatchPostsToBackground(stickyEventBus, scheduledExecutor)

        val futureEventBus = CoreFutureEventBus(backgroundPostingEventBus, scheduledExecutor, DefaultFutureFactory())

        val swallowingEventBus: FutureEventBus = SwallowNullEventBus(futureEventBus, exceptionHandler)

        swallowingEventBus
    }

    override val regionStore: IRegionStore by lazy {
        RegionStore()
    }

    override val environmentStore: IEnvironmentStore by lazy {
        EnvironmentStore()
    }

    override val authProvider: IAuthProvider by lazy {
        AuthProvider()
    }

    /**
     * Runs once per usecase call, so each use case gets a new OkHttp client and Retrofit bound to
     * environment.host, and keeps the host it was built with.
     */
    private fun apiClient(environment: Environment): IAPIClient {
        val client = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(RCAuthInterceptor(authProvider))
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(environment.host)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.instance))
            .client(client)
            .build()
        // The same bus instance the presenter receives.
        return APIClient(eventBus, RetrofitWrapper(retrofit), AuthStatusChecker())
    }

    private fun sessionStore(sessionProvider: IRealityCheckSessionProvider): IRCSessionStore {
        return RCSessionStore(sessionProvider)
    }

    /**
     * Each call makes a new presenter with a new StringGetter, but the shared bus and region
     * store.
     */
    override fun presenter(callback: IRealityCheckCallback): IRealityCheckPresenter {
        return RealityCheckPresenter(eventBus, regionStore, StringGetter(), callback)
    }

    override fun usecase(
        sessionProvider: IRealityCheckSessionProvider,
        environment: Environment,
        callback: IRealityCheckCallback
    ): RealityCheckUseCase {
        return RealityCheckUseCase(
            eventBus,
            apiClient(environment),
            sessionStore(sessionProvider),
            callback
        )
    }
}
