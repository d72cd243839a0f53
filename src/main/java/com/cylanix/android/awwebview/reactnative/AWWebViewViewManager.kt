/*
 * Bridges React Native to AWWebView by creating each view, wiring it to a navigation coordinator
 * and a callback, and turning JS props into view state. The config prop is rebuilt into a new
 * AWWebViewConfig on every update, file, page and source set what the view loads, and the
 * blocklist prop is pushed into the view's callback. Each coordinator is registered as an activity
 * event listener when its view is created and kept in a map, so onDropViewInstance can find and
 * unregister it later.
 */
package com.cylanix.android.awwebview.reactnative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData

/**
 * The regex helper is shared by every view's callback, and the application context is where
 * coordinators are registered for activity events.
 */
class AWWebViewViewManager
    constructor(private val regexHelper: IRegexHelper, private val applicationContext: ReactApplicationContext) : SimpleViewManager<AWWebView>() {

    // Necessary for onActivityResult's being forwarded to the view
    private val navigationCoordinators = mutableMapOf<AWWebView, AWWebViewNavigationCoordinator>()

    /**
     * Registers the bubbling onDispatchToReact event with the react native bridge.
     *
     * @inheritDoc
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> = mutableMapOf(
        "onDispatchToReact" to mutableMapOf(
            "phasedRegistrationNames" to mutableMapOf(
                "bubbled" to "onDispatchToReact"
            )
        )
    )

    /**
     * Name used by JS to instantiate
     *
     * @inheritDoc
     */
    override fun getName(): String {
        return "AWWebViewBridge"
    }

    /**
     * Sets config for the view
     *
     * @param view an instantiated instance of AWWebView
     * @param configMap ReadableMap of the container config
     */
    @ReactProp(name = "config")
    fun setConfig(view: AWWebView, configMap: ReadableMap) {
        // A new config is built on each call and assigned whole at the end, so any key missing
        // from the map falls back to the AWWebViewConfig default rather than keeping the view's
        // earlier value. The domain key is required and must map to a known AWAppDomain, because
        // the lookup result is force-unwrapped.
        val config = AWWebViewConfig(
            domain = AWAppDomain.fromInt(configMap.getInt("domain"))!!
        )

        if (configMap.hasKey("country")) {
            // A missing or unrecognised country code, for example "XX", falls back to
            // AWCountry.US.
            config.country = AWCountry.values().firstOrNull { it.raw == configMap.getString("country") } ?: AWCountry.US
        } else {
            config.country = AWCountry.US
        }

        if (configMap.hasKey("region")) {
            config.region = configMap.getString("region")
        }

        if (configMap.hasKey("clearState")) {
            config.clearState = configMap.getBoolean("clearState")
        }

        if (configMap.hasKey("environment")) {
            // As with domain, the result is force-unwrapped, so an unknown environment number
            // throws instead of falling back.
            config.environment =
                AWEnvironment.fromInt(configMap.getInt("environment"))!!
        }

        if (configMap.hasKey("sessionData")) {
            // A sessionData key that is present but null leaves config.sessionData at its default,
            // because apply only runs on a non-null map.
            configMap.getMap("sessionData")?.apply {
                // dateCreated is never taken from JS and is always null in this config.
                config.sessionData = SessionData(
                    id = getString("id"),
                    sessionId = getString("sessionId"),
                    loginToken = getString("loginToken"),
                    dateCreated = null
                )
            }
        }

        if (configMap.hasKey("tmxEnabled")) {
            config.tmxEnabled = configMap.getBoolean("tmxEnabled")
        }

        if (configMap.hasKey("idScanEnabled")) {
            config.idScanEnabled = configMap.getBoolean("idScanEnabled")
        }

        if (configMap.hasKey("scrollEnabled")) {
            config.scrollEnabled = configMap.getBoolean("scrollEnabled")
        }

        if (configMap.hasKey("touchInterceptionEnabled")) {
            config.touchInterceptionEnabled =
                configMap.getBoolean("touchInterceptionEnabled")
        }

        if (configMap.hasKey("cookies")) {
            // The labels refer to the cookies map so that getString reads from it rather than from
            // the MutableMap being filled.
            configMap.getMap("cookies")?.apply cookies@{
                config.cookies = mutableMapOf<String, String>().apply {
                    this@cookies.toHashMap().keys.map { key ->
                        put(key, this@cookies.getString(key) ?: "")
                    }
                }
            }
        }

        if (configMap.hasKey("showNavigationButtons")) {
            config.showNavigationButtons =
                configMap.getBoolean("showNavigationButtons")
        }

        if (configMap.hasKey("devStackName")) {
            config.devStackName = configMap.getString("devStackName")
        }

        if (configMap.hasKey("biometricsEnabled")) {
            config.biometricsEnabled =
                configMap.getBoolean("biometricsEnabled")
        }

        if (configMap.hasKey("partialUserAgent")) {
            config.partialUserAgent = configMap.getString("partialUserAgent")
        }

        if (configMap.hasKey("showHeader")) {
            config.showHeader = configMap.getBoolean("showHeader")
        }

        if (configMap.hasKey("showFooter")) {
            config.showFooter = configMap.getBoolean("showFooter")
        }

        if (configMap.hasKey("showDepositFooter")) {
            config.showDepositFooter =
                configMap.getBoolean("showDepositFooter")
        }

        if (configMap.hasKey("preventNavigationToAccount")) {
            config.preventNavigationToAccount =
                configMap.getBoolean("preventNavigationToAccount")
        }

        if (configMap.hasKey("depositHardRedirectEnabled")) {
            config.depositHardRedirectEnabled =
                configMap.getBoolean("depositHardRedirectEnabled")
        }

        if (configMap.hasKey("postLoginRedirect")) {
            config.postLoginRedirect =
                configMap.getString("postLoginRedirect")
        }

        if (configMap.hasKey("onDepositSuccessRedirect")) {
            config.onDepositSuccessRedirect =
                configMap.getString("onDepositSuccessRedirect")
        }

        if (configMap.hasKey("evreRenFailForTest")) {
            config.evreRenFailForTest =
                configMap.getBoolean("evreRenFailForTest")
        }

        if (configMap.hasKey("callbackUrl")) {
            config.callbackUrl = configMap.getString("callbackUrl")
        }

        if (configMap.hasKey("clientAuthToken")) {
            config.clientAuthToken = configMap.getString("clientAuthToken")
        }

        if (configMap.hasKey("topUpAmount")) {
            config.topUpAmount = configMap.getDouble("topUpAmount")
        }

        if (configMap.hasKey("balanceRequired")) {
            config.balanceRequired = configMap.getDouble("balanceRequired")
        }

        if (configMap.hasKey("customEnvApi")) {
            config.customEnvApi = configMap.getString("customEnvApi")
        }

        if (configMap.hasKey("customEnvWeb")) {
            config.customEnvWeb = configMap.getString("customEnvWeb")
        }

        // The view receives the fully built config in one assignment, so it never sees a
        // half-filled config.
        view.config = config
    }

    /**
     * Setter for file so react-native js can communicate with android native code
     *
     * @param file string to set as the html loaded in the webview
     */
    @ReactProp(name = "file")
    fun setFile(view: AWWebView, file: String) {
        // An empty string is ignored, so the view keeps whatever file it already had.
        if (file.isNotEmpty()) {
            view.file = file
        }
    }

    /**
     * Setter for page so react-native js can communicate with android native code
     *
     * @param pageIndex int matching enum index of AWPage enum
     */
    @ReactProp(name = "page")
    fun setPage(view: AWWebView, pageIndex: Int) {
        view.page = AWPage.fromInt(pageIndex)
    }

    /**
     * Setter used to load in a new url so react-native js can communicate with android native code
     *
     * @param source string to set as the webview source URL
     */
    @ReactProp(name = "source")
    fun setSource(view: AWWebView, source: String) {
        // An empty string is ignored, so the view keeps its current source.
        if (source.isNotEmpty()) {
            view.source = source
        }
    }

    /**
     * Setter used to set the URL blocklist used for overriding URL requests
     *
     * @param blocklistArray array of string regexs
     */
    @ReactProp(name = "handleUrlBlocklist")
    fun sethandleUrlBlocklist(view: AWWebView, blocklistArray: ReadableArray) {
        (view.callback as? AWWebViewCallback)?.urlBlocklist = blocklistArray.toArrayList() as ArrayList<String>
    }

    /**
     * Creator for native android code
     *
     * @param reactContext the react native context that's passed in
     */
    override fun createViewInstance(reactContext: ThemedReactContext): AWWebView {
        val awWebView = AWWebView(reactContext)
        // One coordinator serves as both the view's navigation callback and an activity event
        // listener, so that activity results reach this view.
        AWWebViewNavigationCoordinator(reactContext).run {
            awWebView.navigationCallback = this
            // The shared regex helper is passed to the callback, which checks URLs against the
            // blocklist set by sethandleUrlBlocklist.
            awWebView.callback = AWWebViewCallback(regexHelper, awWebView)
            navigationCoordinators[awWebView] = this
            // This registration stays in effect until onDropViewInstance removes it, which is why
            // the coordinator is stored in the map first.
            applicationContext.addActivityEventListener(this)
        }
        return awWebView
    }

    override fun onDropViewInstance(view: AWWebView) {
        super.onDropViewInstance(view)
        // A view with no entry in the map skips unregistering, and the remove below does nothing.
        navigationCoordinators[view]?.let {
            applicationContext.removeActivityEventListener(it)
        }
        navigationCoordinators.remove(view)
    }
}
