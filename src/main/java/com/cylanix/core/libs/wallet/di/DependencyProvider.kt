/*
 * Builds the wallet library's objects on demand from the shared core IoC container. Core services
 * are resolved from that container, and an OkHttp client is built with three interceptors and
 * wrapped in a Retrofit factory. The use cases that factory feeds go, with the presenter and
 * content factory, into one cached Wallet. Each lazy value is created on first read and then
 * reused, while the coroutine scopes and provider functions return new objects on every call.
 */
package com.cylanix.core.libs.wallet.di

import android.content.Context
import android.net.Uri

import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.wallet.interac.InteracPlugin
import com.cylanix.core.libs.wallet.interchecks.InterchecksUseCase
import com.cylanix.core.libs.wallet.interchecks.InterchecksUseCaseContract
import com.cylanix.core.libs.wallet.network.AuthInterceptor
import com.cylanix.core.libs.wallet.network.BasicAuthInterceptor
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.presenter.ContentFactory
import com.cylanix.core.libs.wallet.presenter.IContentFactory
import com.cylanix.core.libs.wallet.presenter.IWalletPresenter
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.trustly.ILightboxActivityPresenter
import com.cylanix.core.libs.wallet.trustly.ITrustlyUseCase
import com.cylanix.core.libs.wallet.trustly.LightboxActivityPresenter
import com.cylanix.core.libs.wallet.trustly.TrustlyUseCase
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.GetFreeBetsUseCase
import com.cylanix.core.libs.wallet.usecase.IGetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.IGetFreeBetsUseCase
import com.cylanix.core.libs.wallet.utils.CustomTabsHelper
import com.cylanix.core.libs.wallet.utils.ExternalUrlPresenter
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object DependencyProvider {
    val coreIoC: ICoreIoC by lazy { CoreIoC.instance }

    /**
     * Throws IllegalArgumentException on first read if ICorePx is not registered or has no
     * pxInterceptor, so anything that needs okhttpClient fails at that point. A failed lazy
     * initializer runs again on the next read.
     */
    internal val corePxInterceptor: Interceptor by lazy {
        coreIoC.resolve(ICorePx::class.java)?.pxInterceptor
            ?: throw IllegalArgumentException("Make sure to initialize ICorePx")
    }

    internal val basicAuthInterceptor: BasicAuthInterceptor by lazy { BasicAuthInterceptor(coreIoC) }
    internal val authInterceptor by lazy { AuthInterceptor(coreIoC) }
    /**
     * Interceptors run in the order they are added: basic auth, then auth, then px.
     */
    internal val okhttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(basicAuthInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(corePxInterceptor)
            .build()
    }

    /**
     * The client is handed over as a lambda, so RetrofitFactory decides when it is read.
     */
    internal val retrofitFactory: RetrofitFactory by lazy { RetrofitFactory(coreIoC) { okhttpClient } }

    internal val getBalanceUseCase: IGetBalanceUseCase by lazy { GetBalanceUseCase(retrofitFactory) }
    internal val getFreeBetsUseCase: IGetFreeBetsUseCase by lazy { GetFreeBetsUseCase(retrofitFactory) }

    /**
     * This reads contentFactory, which is declared below. That works because both are lazy and
     * resolve on first read, not in declaration order.
     */
    internal val walletPresenter: IWalletPresenter by lazy { WalletPresenter(coreIoC, contentFactory) }

    internal val contentFactory: IContentFactory by lazy {
        // Passes this provider itself, plus a lambda that builds a new CoreWebView each time it is
        // called.
        ContentFactory(coreIoC, this, { CoreWebView(it) })
    }

    /**
     * The first read builds the whole chain. The stored Wallet keeps the scopes and Interac plugin
     * it received then for as long as the object lives.
     */
    val wallet: Wallet by lazy {
        Wallet(
            coreIoC,
            walletPresenter,
            getBalanceUseCase,
            getFreeBetsUseCase,
            mainCoroutineScope,
            ioCoroutineScope,
            CoreWebViewPluginRegistry.instance,
            provideInteracPlugin()
        )
    }

    // A new scope is created on every access.
    internal val mainCoroutineScope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Each read gives an independent scope with its own SupervisorJob. Cancelling one scope leaves
     * the others untouched, and a failing child does not cancel its siblings.
     */
    internal val ioCoroutineScope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun provideExternalUrlPresenter(): ExternalUrlPresenter {
        return ExternalUrlPresenter(CoreIoC.instance)
    }

    /**
     * Every call builds a new InteracPlugin with a new ExternalUrlPresenter.
     */
    internal fun provideInteracPlugin(): ICoreWebViewPlugin {
        return InteracPlugin(provideExternalUrlPresenter())
    }

    private fun providesActivityPresenter(context: Context): ILightboxActivityPresenter = LightboxActivityPresenter(context)

    internal fun provideInterchecksUseCase(
        customTabsHelper: CustomTabsHelper,
        uriProvider: (redirectUrl: String) -> Uri
    ): InterchecksUseCaseContract {
        // uriProvider turns a redirect URL into a Uri and is passed on unchanged.
        return InterchecksUseCase.create(customTabsHelper, uriProvider)
    }

    /**
     * Each call binds a new LightboxActivityPresenter to the given context. coreConfig may be null
     * and is forwarded as is.
     */
    fun providesTrustlyUseCase(context: Context, coreConfig: ICoreConfig?): ITrustlyUseCase {
        return TrustlyUseCase.create(
            providesActivityPresenter(context),
            coreConfig
        )
    }
}
