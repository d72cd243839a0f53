package com.cylanix.core.libs.wallet

import android.net.Uri
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.FreeBet
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.core.libs.wallet.di.DependencyProvider
import com.cylanix.core.libs.wallet.interchecks.InterchecksUseCase
import com.cylanix.core.libs.wallet.presenter.IWalletPresenter
import com.cylanix.core.libs.wallet.trustly.TrustlyUseCase
import com.cylanix.core.libs.wallet.usecase.IGetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.IGetFreeBetsUseCase
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Wallet container to manage wallet functions
 *
 */
class Wallet internal constructor(
    private val coreIoC: ICoreIoC,
    private val walletPresenter: IWalletPresenter,
    private val getBalanceUseCase: IGetBalanceUseCase,
    private val getFreeBetsUseCase: IGetFreeBetsUseCase,
    private val coroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope,
    private val coreWebViewPluginRegistry: ICoreWebViewPluginRegistry,
    private val interacPlugin: ICoreWebViewPlugin,
    private val uriProvider: (String) -> Uri = { path -> Uri.parse(path) }
) : IWalletOwner, IWallet {

    companion object {
        val instance: Wallet by lazy { DependencyProvider.wallet }

        private val mandatoryDeepLinksRegistered = AtomicBoolean(false)
        private val optionalDeepLinksRegistered = AtomicBoolean(false)
    }

    // Falls back to the instance registered on CoreIoC
    private var coreEvents: ICoreEvents? = null
        get() = field ?: coreIoC.resolve(ICoreEvents::class.java)

    // This is resolved again on every access and throws if ICoreConfig is not registered.
    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException(
            "Please ensure that ICoreConfig is registered on CoreIoC"
        )

    // The first access registers the routes. If ICoreDeepLinks is not registered this throws, and
    // lazy keeps no value, so a later access tries the resolve again.
    private val coreDeepLinks: ICoreDeepLinks by lazy {
        coreIoC.resolve(ICoreDeepLinks::class.java)?.also {
            // The flag is in the companion, so the mandatory routes are registered once per
            // process, even if several Wallet instances exist. A failed resolve leaves the flag
            // unset.
            if (mandatoryDeepLinksRegistered.compareAndSet(false, true)) {
                runDeepLinkRegistration(it)
            }
        } ?: throw IllegalArgumentException(
            "Please ensure that ICoreDeepLinks is registered on CoreIoC"
        )
    }

    // The first lambda reopens the deposit page. The second one prefixes its argument, for example
    // "interchecks" becomes "/account/deposit/interchecks".
    private val depositPaymentType: PaymentType<Unit> = PaymentType(
        { depositFundsAsync(coreConfig.config?.appDomain) },
        { "/account/deposit/" + it }
    )

    private val withdrawalPaymentType: PaymentType<Unit> = PaymentType(
        { withdrawFundsAsync(coreConfig.config?.appDomain) },
        { "/withdrawals/" + it }
    )

    /**
     * Show Wallet Deposit screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun depositFundsAsync(appDomain: AppDomain?): Deferred<Unit> {
        // Resolving the deep links registers the mandatory routes once
        coreDeepLinks

        // By this point coreDeepLinks has been touched, so a missing ICoreDeepLinks throws before
        // any page is presented.
        return openPageAsync(WalletPage.Deposit, R.string.wallet_deposit_title, appDomain)
    }

    /**
     * Fetches the balances of the current user, or null on failure
     *
     * @return Deferred<Set<Balance>?>
     *
     */
    override fun getBalancesAsync(): Deferred<Set<Balance>?> {
        // Any Throwable from the use case, cancellation included, turns into a null result, so
        // callers must treat null as a failure.
        return ioCoroutineScope.async {
            try {
                getBalanceUseCase.getBalances()
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Fetches all the free bets for the current user, or null on failure
     *
     * @return Deferred<Set<FreeBet>?>
     *
     */
    override fun getFreeBetsAsync(): Deferred<Set<FreeBet>?> {
        // Same contract as balances: any Throwable turns into null.
        return ioCoroutineScope.async {
            try {
                getFreeBetsUseCase.getFreeBets()
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Provides an entry point into the Wallet module.
     * Registers this instance as IWallet on CoreIoC and adds the Interac plugin
     * to the web view plugin registry.
     *
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // A second call throws TypeAlreadyRegistered here, before the plugin is added, so the
        // plugin is never added twice through this path.
        coreIoC.register(IWallet::class.java, this)

        coreWebViewPluginRegistry.add(interacPlugin)
    }

    /**
     * Registers the optional deep links with the ICoreDeepLinks.
     *
     */
    override fun registerDeepLinks() {
        runOptionalDeepLinkRegistration(coreDeepLinks)
    }

    /**
     * Show Wallet Home screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun showAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(WalletPage.Home, R.string.wallet_show_account_home_title, appDomain)
    }

    /**
     * Show Wallet Activity Statement screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun showActivityAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(WalletPage.Activity, R.string.wallet_show_activity_title, appDomain)
    }

    /**
     * Show Wallet Tax screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun showTaxAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(WalletPage.TaxInfo, R.string.wallet_tax_info_title, appDomain)
    }

    /**
     * Show Wallet Transactions screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun showTransactionsAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(WalletPage.Transactions, R.string.wallet_transactions_title, appDomain)
    }

    /**
     * Show Wallet Top up screen when your balance is not enough to bet in a given sportsbook event
     *
     * @param topUpAmount: Float
     * @param balanceRequired: Float
     * @param appDomain: AppDomain?
     * @return Deferred<Float>
     *
     */
    override fun topUpFundsAsync(
        topUpAmount: Float,
        balanceRequired: Float,
        appDomain: AppDomain?
    ): Deferred<Float> {
        // Resolving the deep links registers the mandatory routes once
        coreDeepLinks

        return openPageAsync(
            WalletPage.TopUpFunds(topUpAmount, balanceRequired),
            R.string.wallet_top_up_funds_title,
            appDomain
        )
    }

    /**
     * Show Wallet Withdraw screen for the given [appDomain]
     *
     * @param appDomain: AppDomain?
     * @return Deferred<Unit>
     *
     */
    override fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<Unit> {
        // Resolving the deep links registers the mandatory routes once
        coreDeepLinks

        return openPageAsync(WalletPage.Withdraw, R.string.wallet_withdraw_title, appDomain)
    }

    /**
     * Presents a wallet page and completes with the result handed to the presenter's callback.
     * Logs a balance change event when the page may affect the balance.
     *
     * @param page Wallet page to present
     * @param walletPageTitleId Title for the top bar for presenting the wallet page
     * @param appDomain AppDomain passed to the presenter
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> openPageAsync(
        page: WalletPage<T>,
        walletPageTitleId: Int,
        appDomain: AppDomain?
    ): Deferred<T> = coroutineScope.async {
        // Completes only when the presenter calls back. If it never does, the await suspends until
        // coroutineScope is cancelled.
        val deferred = CompletableDeferred<T>()

        walletPresenter.present(appDomain, walletPageTitleId, page) {
            // The event is sent only for pages flagged mayAffectBalance. It is skipped silently
            // when no ICoreEvents is set or resolvable.
            if (page.mayAffectBalance) {
                coreEvents?.logEvent(Event.Builder().apply {
                    name = "aw-webview/bridge/to-react/balance-may-have-changed"
                    vendorTag = "UMLog"
                }.build())
            }

            // The cast is unchecked, so the callback value must match what the caller expects:
            // Unit for plain pages and Float for top-up.
            deferred.complete(it as T)
        }

        deferred.await()
    }

    /**
     * Payment type for deposit from Top Up flow
     *
     * @param topUpAmount: Float
     * @param balanceRequired: Float
     * @return PaymentType<Float>
     *
     */
    private fun topUpPaymentType(topUpAmount: Float, balanceRequired: Float): PaymentType<Float> {
        // A new PaymentType is built per route hit, so the amounts parsed from that path are
        // captured.
        return PaymentType(
            { topUpFundsAsync(topUpAmount, balanceRequired, coreConfig.config?.appDomain) },
            { "/account/deposit/" + it }
        )
    }

    private fun runDeepLinkRegistration(deepLinks: ICoreDeepLinks) {
        registerDeepLinks(
            deepLinks,
            "/wallet/deposit/trustly-callback" to { _: String ->
                CompletableDeferred(TrustlyUseCase.proceedToChooseAccount())
            },
            "/account/deposit" to { path: String ->
                if (isTopUpPath(path)) {
                    val (topUpAmount, balanceRequired) = extractTopUpDetails(path)
                    path.handleInterchecksRoute(
                        topUpPaymentType(topUpAmount, balanceRequired)
                    )
                } else {
                    path.handleInterchecksRoute(
                        depositPaymentType
                    )
                }
            },
            "/withdrawals" to { path: String ->
                path.handleInterchecksRoute(
                    withdrawalPaymentType
                )
            }
        )
    }

    // The parser comes from uriProvider, so tests can replace Uri.parse.
    private fun extractTopUpDetails(
        path: String,
        uriProvider: (String) -> Uri = this.uriProvider
    ): Pair<Float, Float> {
        val queryParameters = parseQueryParameters(path, uriProvider)
        // A missing or non-numeric value becomes 0f. For example,
        // "?topUpAmount=12.5&balanceRequired=abc" gives (12.5f, 0f).
        val topUpAmount = queryParameters["topUpAmount"]?.toFloatOrNull() ?: 0f
        val balanceRequired = queryParameters["balanceRequired"]?.toFloatOrNull() ?: 0f
        return topUpAmount to balanceRequired
    }

    // An interchecks path only notifies completion and never opens a page. getOrThrow rethrows at
    // once, so a failure escapes the route handler instead of being stored in the returned
    // Deferred.
    private fun <T> String.handleInterchecksRoute(paymentType: PaymentType<T>): Deferred<Any?> {
        return if (this.isInterchecksPath()) {
            CompletableDeferred(
                runCatching {
                    InterchecksUseCase.notifyCompletion(paymentType.fullUrl(this@handleInterchecksRoute))
                }.getOrThrow()
            )
        } else {
            paymentType.defaultAction()
        }
    }

    private fun String.isInterchecksPath(): Boolean {
        // This is a case-sensitive substring match anywhere in the path, including the query
        // string.
        return this.contains("interchecks")
    }

    private fun isTopUpPath(path: String): Boolean {
        // The presence of the parameter name anywhere selects the top-up flow, even if its value
        // later parses to 0.
        return path.contains("topUpAmount")
    }

    private fun parseQueryParameters(path: String, uriProvider: (String) -> Uri): Map<String, String?> {
        val uri = uriProvider(path)
        // For a repeated key, the map holds the single value getQueryParameter returns, so each
        // name appears once.
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }

    private fun runOptionalDeepLinkRegistration(deepLinks: ICoreDeepLinks) {
        // This is shared across instances and runs only once per process, so later calls do
        // nothing.
        if (optionalDeepLinksRegistered.compareAndSet(false, true)) {
            registerDeepLinks(
                deepLinks,
                "/account/tax-information" to { _: String -> showTaxAsync(coreConfig.config?.appDomain) },
                "/account/activity-statement" to { _: String ->
                    showActivityAsync(
                        coreConfig.config?.appDomain
                    )
                },
                "/account/transactions" to { _: String ->
                    showTransactionsAsync(coreConfig.config?.appDomain)
                }
            )
        }
    }

    /**
     * Calls deepLinks.register to register the given routes.
     *
     * @param deepLinks instance of ICoreDeepLinks on which to register routes.
     * @param paths pairs that associate paths (the keys) with the handlers
     * (the values) which will handle them.
     */
    private fun registerDeepLinks(
        deepLinks: ICoreDeepLinks,
        vararg paths: Pair<String, (String) -> Deferred<*>>
    ) {
        // Each route is registered in the order given. The wrapper passes the full matched path to
        // the handler; the link counts as handled when the handler's result is, or is no Boolean.
        paths.forEach { (pathName, pathHandler) ->
            deepLinks.register(pathName) { path ->
                pathHandler(path).let { result -> coroutineScope.async { result.await() as? Boolean ?: true } }
            }
        }
    }
}
