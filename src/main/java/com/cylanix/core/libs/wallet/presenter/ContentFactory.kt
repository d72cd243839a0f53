package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import android.net.Uri
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.core.libs.wallet.di.DependencyProvider
import com.cylanix.core.libs.wallet.utils.CustomTabsHelper
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.UrlObject
import com.cylanix.core.libs.wallet.utils.completeWithError
import com.cylanix.core.libs.wallet.utils.completeWithJson
import com.cylanix.core.libs.wallet.utils.findKeyRecursively
import com.cylanix.core.libs.wallet.utils.handleWalletDeepLink
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.net.URI

/**
 * ContentFactory is a factory class that creates a CoreWebView for a WalletPage
 * to run Wallet in WebView.
 *
 * @property dependencyProvider The dependency provider that provides all necessary dependencies.
 */
@Suppress("LongParameterList")
internal class ContentFactory(
    private val coreIoC: ICoreIoC,
    private val dependencyProvider: DependencyProvider,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val uriProvider: (String) -> Uri = { Uri.parse(it) },
    private val customTabsHelper: CustomTabsHelper = CustomTabsHelper(),
) : IContentFactory {

    /**
     * The private coreConfig variable is the single source of truth for CoreConfig.
     * It lazily initializes the CoreConfig by resolving it from coreIoC.
     * If resolution fails, it throws an IllegalArgumentException.
     */
    private val coreConfig: ICoreConfig by lazy {
        // Resolved on first access only, so a missing ICoreConfig throws here when the Trustly
        // handler first runs, not when the factory is built. If resolution throws, lazy caches
        // nothing and the next access tries again.
        requireNotNull(coreIoC.resolve(ICoreConfig::class.java))
    }

    /**
     * The host is the trimmed deep link host, read once when the factory is created.
     * It is used to construct the URLs for different endpoints within the app.
     */
    private var host: String = coreDeepLinks?.host?.trim().orEmpty()

    /**
     * Constructs a callback URL for the given payment type.
     *
     * @param type The payment type.
     * @return The constructed callback URL.
     */
    private fun constructCallbackUrl(type: PaymentProvider): String {
        // Reads the deep-link host fresh on each call instead of using the cached host, then
        // replaces the path with the provider's callback path.
        return coreDeepLinks?.host?.trim().orEmpty()
            .let { UrlObject.parse(it) }
            .apply { pathComponent = type.callbackPath }
            .toString()
    }

    /**
     * This property holds a map of method handlers.
     * Each key-value pair in the map represents a method name and its corresponding handler function.
     * The handler function takes a CompletableDeferred, a string, and a context as parameters and returns Unit.
     *
     * For example, the method "payment/PAY_WITH_MY_BANK_ACH" is handled by a function that launches the Trustly lightbox.
     * Similarly, other payment methods are also handled by their respective functions.
     */
    private val methodHandlers = mapOf<String, (CompletableDeferred<String>?, String?, Context) -> Unit>(
        "payment/PAY_WITH_MY_BANK_ACH" to { promise, payload, context ->
            promise?.let { p ->
                handlePayment(
                    promise = p,
                    payload = payload,
                    context = context,
                    paymentProvider = PaymentProvider.TRUSTLY
                ) { ctx, url ->
                    dependencyProvider.providesTrustlyUseCase(ctx, coreConfig).launchLightbox(url, payload!!, p)
                }
            }
        },
        "payment/INTERCHECKS_ACH" to { promise, payload, context ->
            promise?.let { p ->
                handlePayment(
                    promise = p,
                    payload = payload,
                    context = context,
                    paymentProvider = PaymentProvider.INTERCHECKS
                ) { ctx, url ->
                    dependencyProvider.provideInterchecksUseCase(customTabsHelper, uriProvider)
                        .launchCustomTab(ctx, url, constructCallbackUrl(PaymentProvider.INTERCHECKS), p)
                }
            }
        }
    )

    /**
     * Creates a list of capabilities from a list of TopicMethodPairs.
     * Each capability is created by mapping each TopicMethodPair to a Capability object.
     * The Capability object is constructed using the topic and methods of the TopicMethodPair, along with a version of 1.
     * The resulting list of capabilities is then converted to a set and returned.
     *
     * @param capabilities - A list of TopicMethodPairs.
     * @return A set of Capability objects.
     */
    private fun createCapabilities(capabilities: List<TopicMethodPair>): Set<Capability> =
        capabilities.map { Capability(topic = it.topic, version = 1, methods = it.methods) }.toSet()

    /**
     * Creates a CoreWebViewConfig object with the provided parameters.
     * The CoreWebViewConfig object is used to configure the behavior of the WebView within the application.
     *
     * @param context - The application context.
     * @param appDomain - The domain of the application.
     * @param messageHandler - A function that handles messages received by the WebView.
     *
     * @return A CoreWebViewConfig object with the provided parameters.
     */
    private fun createWebViewConfig(
        context: Context,
        appDomain: AppDomain?,
        messageHandler: (topic: String, method: String, payload: String?, promise: CompletableDeferred<String>?) -> Unit
    ): CoreWebViewConfig {
        // The host in these patterns was captured when the factory was created. If no deep-link
        // host was registered, they become bare paths such as "/account/deposit".
        return CoreWebViewConfig(
            authMode = AuthMode.Normal,
            capabilities = createCapabilities(
                listOf(
                    APP_SCHEMA,
                    PAYMENT,
                    FLOW_COMPLETE,
                    TOP_UP_COMPLETE
                )
            ),
            urlBlockList = listOfNotNull(
                "$host/account/deposit",
                "$host/withdrawals",
                "$host/account/transactions",
                "$host/account/tax-information",
                "$host/account/activity-statement",
                "$host/account/deposit/reload-balance?.*",
                "$host/account"
            ),
            onUrlBlocked = { url -> context.handleWalletDeepLink(url) },
            onMessage = messageHandler,
            appDomain = appDomain,
        )
    }

    /**
     * Extracts a value from a JSON object embedded in a payload string using a target key.
     *
     * This function takes a nullable payload string and a target key as parameters.
     * If the payload is not null or blank, it attempts to parse it into a JSON object and recursively finds the value associated with the target key.
     * If any error occurs during parsing or finding the key, it returns null.
     *
     * @param payload A nullable string that represents a JSON object.
     * @param targetKey The key to search for in the JSON object.
     *
     * @return The value associated with the target key in the JSON object, or null if not found or if an error occurred.
     */
    private fun extractFromPayload(payload: String?, targetKey: String): String? {
        // runCatching turns a JSON parse failure, or a failure inside findKeyRecursively, into
        // null. A null, blank or malformed payload all give null, so callers need only one null
        // check.
        return runCatching {
            // Blank payloads are skipped before parsing because JSONObject("") would throw.
            payload?.takeIf { it.isNotBlank() }
                ?.let {
                    val jsonObject = JSONObject(it)
                    jsonObject.findKeyRecursively(targetKey)
                }
        }.getOrNull()
    }

    /**
     * Resolves the CoreDeepLinks instance from the CoreIoC.
     *
     * The CoreDeepLinks instance is used to manage deep links within the application.
     * The value is resolved again on every access.
     *
     * @return The ICoreDeepLinks instance if it has been registered with the CoreIoC, null otherwise.
     */
    private val coreDeepLinks: ICoreDeepLinks?
        get() = coreIoC.resolve(ICoreDeepLinks::class.java)

    /**
     * This function retrieves the app schema and sends it as a JSON object to the promise.
     *
     * @param promise The promise to which the result or error will be sent.
     *
     * @return Unit. The result or error is sent to the promise, not returned directly.
     */
    private fun getSchema(promise: CompletableDeferred<String>) {
        // A whitespace-only host counts as unavailable. A non-blank host is passed on untrimmed,
        // unlike in constructCallbackUrl.
        val appSchema = coreDeepLinks?.host
            ?.takeIf { it.isNotBlank() }
        // Each branch completes the promise exactly once, so the web page always receives either
        // the schema or an error.
        if (appSchema != null) {
            val uri = uriProvider(appSchema)
            promise.completeWithJson { "appSchema" to uri.toString() }
        } else {
            promise.completeWithError(ErrorStatus.FAILURE, "App schema not available")
        }
    }

    /**
     * This function handles the completion of a flow in a WalletPage.
     * It takes a WalletPage and a function onCompletion as parameters.
     * The onCompletion function is called with the success value of the WalletPage as its argument.
     *
     * @param walletPage A WalletPage instance representing the current page of the wallet.
     * @param onCompletion A function that handles the completion of the wallet page.
     *
     * @return Unit. The onCompletion function is called with the success value of the WalletPage,
     * but no value is returned directly from this function.
     */
    private fun <T> handleFlowComplete(walletPage: WalletPage<T>, onCompletion: (T?) -> Unit) {
        // The payload is ignored. The page's success value alone is reported.
        onCompletion(walletPage.success())
    }

    /**
     * Handles the payment process.
     *
     * This function takes a promise, a payload, a context, a payment provider, and a launch action as parameters.
     * It attempts to extract a URL from the payload using the "widgetURL" key.
     * If the URL is valid, it is used as the target URL for the launch action.
     * If the URL is not valid or not present, the default callback URL for the payment provider is used.
     * If the payload is null, the promise is completed exceptionally.
     *
     * @param promise The promise to be used for asynchronous operations.
     * @param payload The payload containing the URL.
     * @param context The application context.
     * @param paymentProvider The payment provider.
     * @param launchAction The action to be launched with the target URL.
     */
    private fun handlePayment(
        promise: CompletableDeferred<String>,
        payload: String?,
        context: Context,
        paymentProvider: PaymentProvider,
        launchAction: (Context, String) -> Unit,
    ) {
        // A null payload fails the promise and launchAction never runs. This is why the Trustly
        // handler's payload!! cannot throw.
        when (payload) {
            null -> promise.completeExceptionally(Exception("Payload is null"))
            else -> {
                val url = extractFromPayload(payload, "widgetURL")
                val targetUrl = if (url != null && isValidUrl(url)) {
                    url
                } else {
                    constructCallbackUrl(paymentProvider)
                }

                // The promise is not completed here. Each handler passes it into its launch call,
                // and that call completes it.
                launchAction(context, targetUrl)
            }
        }
    }

    /**
     * This function handles the completion of a top-up in a WalletPage.
     * It takes a WalletPage, a function onCompletion, and a payload as parameters.
     * The onCompletion function is called with the success value of the WalletPage as its argument.
     * The success value is a Float representing the new balance, which is extracted from the payload.
     *
     * @param walletPage A WalletPage instance representing the current page of the wallet.
     * @param onCompletion A function that handles the completion of the wallet page.
     * @param payload A string that represents the payload for the top-up operation.
     *
     * @return Unit. The onCompletion function is called with the success value of the WalletPage,
     * but no value is returned directly from this function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> handleTopUpComplete(walletPage: WalletPage.TopUpFunds, onCompletion: (T?) -> Unit, payload: String?) {
        // A missing or non-numeric newBalance gives null. For example, "12.5" becomes 12.5f, while
        // "abc" or a null payload becomes null.
        val newBalance = payload?.let {
            extractFromPayload(it, "newBalance")?.toFloatOrNull()
        }
        // Because of erasure, this cast is not checked here. T must be the result type of
        // TopUpFunds, or the mismatch only shows where onCompletion uses the value.
        onCompletion(walletPage.success(newBalance) as T)
    }

    /**
     * Checks if a given string is a valid URL.
     * This function uses the URI class to parse the string and check if it has a valid scheme (http or https).
     *
     * @param url - The string to be checked.
     *
     * @return Boolean. Returns true if the string is a valid URL, false otherwise.
     */
    private fun isValidUrl(url: String): Boolean {
        return runCatching { URI(url).scheme }.map { it in setOf("http", "https") }.getOrDefault(false)
    }

    /**
     * This function is responsible for handling messages received from the web page.
     * It takes a WalletPage, a function onCompletion, and a context as parameters.
     * The onCompletion function is called with the success value of the WalletPage as its argument.
     * The context is passed on to the payment method handlers.
     *
     * @param walletPage A WalletPage instance representing the current page of the wallet.
     * @param onCompletion A function that handles the completion of the wallet page.
     * @param context A Context instance used for performing certain operations.
     *
     * @return A function that handles messages received from the web page.
     * The returned function takes four parameters: topic, method, payload, and promise.
     * Depending on the topic and method, different actions are performed.
     */
    private fun <T> onMessage(
        walletPage: WalletPage<T>,
        onCompletion: (T?) -> Unit,
        context: Context
    ): (String, String, String?, CompletableDeferred<String>?) -> Unit =
        { topic: String, method: String, payload: String?, promise: CompletableDeferred<String>? ->
            when (topic to method) {
                in INTERNAL_NAVIGATION.toPairs() -> {
                    // Any page value other than "close", including a missing one, leaves the
                    // WebView open and does nothing.
                    val pageURL = extractFromPayload(payload, "page")
                    if (pageURL == "close") {
                        onCompletion(walletPage.dismissed)
                    }
                }

                in FLOW_COMPLETE.toPairs() -> handleFlowComplete(walletPage, onCompletion)
                in TOP_UP_COMPLETE.toPairs() -> handleTopUpComplete(walletPage as WalletPage.TopUpFunds, onCompletion, payload)

                in APP_SCHEMA.toPairs() -> promise?.let { getSchema(promise) }
                in PAYMENT.toPairs() -> {
                    // The full method string, such as "payment/INTERCHECKS_ACH", is the map key. A
                    // method with no handler, or a null promise, is silently ignored.
                    methodHandlers[method]?.let { it(promise, payload, context) }
                }
            }
        }

    // Every call builds a new WebView whose message handler is bound to this page and callback, so
    // completions never cross between pages.
    override fun <T> create(context: Context, page: WalletPage<T>, appDomain: AppDomain?, onCompletion: (T?) -> Unit): CoreWebView {
        return coreWebViewFactory.create(context).apply {
            source = page.source

            config = createWebViewConfig(
                context = context,
                appDomain = appDomain,
                messageHandler = onMessage(page, onCompletion, context)
            )
        }
    }

    companion object
}
