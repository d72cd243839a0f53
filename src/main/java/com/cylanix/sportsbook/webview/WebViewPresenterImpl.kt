/*
 * Runs a web view screen by reacting to events on a FutureEventBus and telling the attached
 * WebViewPresenterView what to load, show or hide. onCreate installs the clients and JS interfaces
 * and clears cookies. becomeFullyVisible attaches the view and registers for sticky events, and
 * noLongerVisible detaches it and unregisters, so bus handlers reach a view only between those
 * calls. Page requests go out either at once with an app-support header or, when location is on
 * and permitted, after a LocationGetLastKnownEvent whose SoftLocationResult reply adds a location
 * header. The splash, progress, error view and retry state are tracked with firstPageLoaded,
 * pendingReloadUrl and a sticky WebViewContentError on the bus.
 */
package com.cylanix.sportsbook.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.InjectAnalyticDataEvent
import com.cylanix.sportsbook.appexperience.LatestPresentedWebViewUrl
import com.cylanix.sportsbook.appexperience.ReLaunchAppFlow
import com.cylanix.sportsbook.autofill.AutoFillPromote
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.api.tools.RetryConnectEvent
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.connectivity.DeviceConnectivityEvent
import com.cylanix.sportsbook.core.location.LocationEvaluateMockData
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.debug.FindCookiesEvent
import com.cylanix.sportsbook.debug.FindCookiesFor
import com.cylanix.sportsbook.debug.ReloadWithUrl
import com.cylanix.sportsbook.events.FinishedLoadingUrl
import com.cylanix.sportsbook.events.LoadStartingUrl
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.events.LoadedFirstPage
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.events.SoftLocationResult
import com.cylanix.sportsbook.events.StartedLoadingUrl
import com.cylanix.sportsbook.events.StateSelectorLaunchEvent
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.location.LocationGetLastKnownEvent
import com.cylanix.sportsbook.webview.bridge.ExecuteJavascript
import com.cylanix.sportsbook.webview.clients.PhoneCallerEvent
import com.cylanix.sportsbook.webview.clients.UserNavigationInWebviewEvent
import com.cylanix.sportsbook.webview.policies.hostMatchesDomain
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.contains

/**
 * Presenter for [WebViewPresenterView]
 */
class WebViewPresenterImpl(
    private val bus: FutureEventBus,
    private val startingUrl: StartingUrl,
    private val configProvider: ConfigProvider,
    private val webviewClient: WebViewClient,
    private val webChromeClient: WebChromeClient,
    private val jsInterfaces: Map<String, Any>,
    private val appStateProvider: AppStateProvider,
    private val cookieManager: SportsBookCookieManager
) : WebViewPresenter {

    /**
     * Set by onCreate and becomeFullyVisible and nulled by noLongerVisible; every view call goes
     * through ?. so an event handled while it is null changes nothing on screen.
     */
    private var view: WebViewPresenterView? = null

    /**
     * Url given to the most recent onFinishedLoading call.
     */
    private var latestLoadedUrl: String? = null

    /**
     * False from onCreate until the first onFinishedLoading; while false the splash covers loading
     * and no progress indicator is shown.
     */
    private var firstPageLoaded = false

    /**
     * Target url of a ReloadWithUrl that is waiting for the location reply; the SoftLocationResult
     * handler uses it once and clears it, falling back to startingUrl when it is null.
     */
    private var pendingReloadUrl: String? = null

    /**
     * Fragments that make onBackPressed skip a history entry; "select-state" has no leading slash
     * and is matched as written.
     */
    private val specialUrlPaths = arrayOf(
        "/login",
        "/join",
        "/verification",
        "/fromwebview",
        "/fromfanduelwebview",
        "select-state"
    )

    /**
     * With location on and permitted the load is deferred: the SoftLocationResult handler later
     * requests startingUrl with the location header. Otherwise the starting url is requested at
     * once with only the app-support header.
     */
    private fun loadWebViewContent() {
        if (appStateProvider.hasLocationOn() && appStateProvider.hasLocationPermissions()) {
            bus.post(LocationGetLastKnownEvent)
        } else {
            view?.requestWithExtraHeader(
                startingUrl.url,
                mapOf("X-Sportsbook-App-Support-V2" to "true")
            )
        }
    }

    /**
     * Progress is shown before the refresh so it stays visible until onFinishedLoading or
     * onErrorInWebViewContent stops it.
     */
    private fun refreshWebViewContent() {
        view?.showProgress()
        view?.refreshContent()
    }

    /**
     * @see [WebViewPresenter.becomeFullyVisible]
     */
    override fun becomeFullyVisible(view: WebViewPresenterView) {
        this.view = view

        // Sticky registration delivers events posted while no view was attached, such as
        // LoadStartingUrl or ReLaunchAppFlow; handlers that remove their sticky event stop it
        // replaying at the next registration.
        bus.registerSticky(this)

        // Until a first page finishes, keep the splash up and pull-to-refresh off; the
        // LoadedFirstPage handler hides the splash.
        if (!firstPageLoaded) {
            this.view?.splashLoading(true)
            this.view?.allowRefresh(false)
        }
        bus.post(FindStateInCookieEvent)
    }

    /**
     * The url currently shown by the view, or the starting url if there is none.
     */
    fun latestUrl(): String = view?.latestUrl() ?: startingUrl.url

    /**
     * @see [WebViewPresenter.noLongerVisible]
     */
    override fun noLongerVisible(view: WebViewPresenterView) {
        this.view = null

        // Pairs with registerSticky in becomeFullyVisible so handlers stop running once the view
        // is detached.
        bus.unregister(this)
    }

    /**
     * This event is for finding state from cookie
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") e: FindStateInCookieEvent) {
        // Posts an empty string when no view is attached.
        val s = view?.latestUrl() ?: ""

        bus.post(LatestPresentedWebViewUrl(s))
    }

    /**
     * Checks whether it is safe to go back in the webview history and how far.
     * History entries that equal the current url or contain one of the special url paths
     * are skipped.
     *
     * @return [Boolean] true we will handle the back key.  False, allow the parent to handle it.
     */
    override fun onBackPressed(): Boolean {

        // maintain a count of how many times we have to go back in the history.
        val backNum = view?.copyBackForwardList()?.let { backForwardList ->
            val size = backForwardList.size
            val current = backForwardList.currentIndex
            // Needs at least one entry behind the current one; a current index of 0 leaves nothing
            // to go back to.
            if (size > 0 && current > 0) {
                // Example: current is 5, entry 4 equals currentUrl and entry 3 is usable, so the
                // search stops at 3 and backNum is 3 - 5 = -2, making goBack(-2) step back two
                // entries. If every earlier entry is skipped, firstOrNull gives null and backNum
                // becomes 0.
                val currentUrl = latestUrl()
                (current - 1 downTo 0)
                    // search in descending order for the first usable entry
                    .firstOrNull {
                        val entry = backForwardList.getItemAtIndex(it)
                        // if it's the current url to what we know the current page is, we will never count it
                        // (that might happen in a SPA type situation where the url stays constant)
                        // or if the back is to the wrong url.
                        entry.url != currentUrl && entry.url.contains(specialUrlPaths).not()
                    }?.let { bad ->
                        // subtract our current index from the found index
                        bad - current
                    }
            } else {
                // Empty history or already at the first entry.
                null
            }
        } ?: 0

        // A found entry always lies below current, so backNum is negative and the press is
        // consumed; 0 returns false so the parent handles it.
        if (backNum != 0) {
            view?.goBack(backNum)
            return true
        }
        return false
    }

    /**
     * Prepares the view for a fresh screen: clients and JS interfaces are installed, the cookie
     * manager is cleared, and the splash is shown with the error view hidden and refresh off until
     * the first page finishes.
     */
    override fun onCreate(view: WebViewPresenterView, uri: Uri?) {
        this.view = view

        this.view?.setWebViewClient(webviewClient)
        this.view?.setWebChromeClient(webChromeClient)

        cookieManager.clearCookies()

        // Each map key is the name passed with its object to addJSInterface.
        jsInterfaces.forEach {
            this.view?.addJSInterface(it.key, it.value)
        }

        firstPageLoaded = false
        this.view?.splashLoading(true)

        this.view?.hideFullScreenErrorView()
        this.view?.allowRefresh(false)
    }

    /**
     * Reached from the WebViewContentError handler; that error stays sticky on the bus, which
     * keeps onFinishedLoading from hiding the error view and lets a connectivity retry see there
     * is a failure to retry.
     */
    fun onErrorInWebViewContent() {
        view?.stopRefreshing()

        //Show Full Screen Error
        view?.showFullScreenErrorView()

        view?.stopProgress()
    }

    fun onFinishedLoading(url: String) {
        latestLoadedUrl = url

        view?.stopProgress()
        view?.stopRefreshing()

        // Only the first completion flips the flag, so later loads show progress, and
        // LoadedFirstPage is posted 300 ms later to lift the splash.
        if (!firstPageLoaded) {
            firstPageLoaded = true

            // Delay the reporting of the first page loaded.
            bus.postFuture(LoadedFirstPage, 300L)
        }

        // only hide the error view if no error is pending
        if (bus.getStickyEvent(WebViewContentError::class.java) == null) {
            view?.hideFullScreenErrorView()
        }

        // Every finished url is logged as a diagnostic event.
        AppMonitor.instance.logEvent(
            name = "onFinishedLoading",
            data = mutableMapOf("url" to url),
            hint = HandlingHint.DIAGNOSTIC
        )

        // if we are in one of the whitelisted domains, look for the state in the cookie.
        val urlObject = UrlObject.parse(urlString = url)
        // Urls without a host component skip the whitelist check; otherwise the host is matched
        // against each configured domain with hostMatchesDomain.
        urlObject.hostComponent?.let { hostComponent ->
            val hc = hostComponent
            if (configProvider.whitelistedDomains().any { hostMatchesDomain(hc, it) }) {
                bus.post(FindStateInCookieEvent)
            }
        }

        // Plain substring test, so "/login" anywhere in the url, query included, posts the
        // autofill prompt.
        if (url.contains("/login")) {
            bus.post(AutoFillPromote)
        }
    }

    fun onRefreshContent() {
        view?.refreshContent()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        view?.restoreInstanceState(savedInstanceState)
    }

    /**
     * fromConnectivity is true when called from DeviceConnectivityEvent and retries only while a
     * WebViewContentError is still sticky; false comes from RetryConnectEvent and retries
     * unconditionally.
     */
    fun onRetryWebViewContent(fromConnectivity: Boolean) {
        if (fromConnectivity) {
            if (bus.getStickyEvent(WebViewContentError::class.java) == null) {
                // we are getting retry from connectivity but no failure.  leave.
                return
            }
        }

        // Clearing the error before refreshing lets the next onFinishedLoading hide the error
        // view.
        bus.removeStickyEvent(WebViewContentError::class.java)
        refreshWebViewContent()
    }

    /**
     * @see [WebViewPresenterView.saveState]
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.saveState(outState)
    }

    fun onStartedLoading(@Suppress("UNUSED_PARAMETER") url: String) {
        // The first load is covered by the splash, so progress is shown only for later loads.
        if (firstPageLoaded) {
            view?.showProgress()
        }

        // tell the analytics logger that we are about to load a new page.
        bus.post(InjectAnalyticDataEvent)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") event: ReLaunchAppFlow) {
        // Removed so the relaunch runs once and is not replayed at the next sticky registration.
        bus.removeStickyEvent(ReLaunchAppFlow::class.java)
        view?.reLaunchAppFlow()
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LoadUrl) {
        // Uses the event's own headers and skips the location lookup.
        view?.requestWithExtraHeader(e.url, e.extraHeaders)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") event: OnRefreshContent) {
        onRefreshContent()
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: StartedLoadingUrl) {
        onStartedLoading(event.url)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: FinishedLoadingUrl) {
        onFinishedLoading(event.url)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") event: LoadedFirstPage) {
        view?.splashLoading(false)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: ReloadWithUrl) {
        // Same location split as loadWebViewContent, but the target url is kept in
        // pendingReloadUrl so the SoftLocationResult handler loads it instead of startingUrl.
        if (appStateProvider.hasLocationOn() && appStateProvider.hasLocationPermissions()) {
            pendingReloadUrl = event.url
            bus.post(LocationGetLastKnownEvent)
        } else {
            view?.requestWithExtraHeader(
                deeplink = event.url,
                headers = mapOf("X-Sportsbook-App-Support-V2" to "true")
            )
        }
        // Removed in both branches so the reload is not replayed when the presenter registers
        // again.
        bus.removeStickyEvent(ReloadWithUrl::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteJavascript) {
        view?.executeJavascript(event.script)

        // The script runs before the optional refresh.
        if (event.shouldRefreshContent) {
            onRefreshContent()
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") ignored: FindCookiesEvent) {
        // latestUrl falls back to startingUrl, so a url is posted even with no view attached.
        bus.post(FindCookiesFor(latestUrl()))
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: DeviceConnectivityEvent) {
        if (event.isConnected) {
            view?.hideNoConnectionBanner()
            // Reconnecting hides the banner and retries only if a content error is pending.
            onRetryWebViewContent(true)
        } else {
            view?.showNoConnectionBanner()
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") ignored: WebViewContentError) {
        onErrorInWebViewContent()
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") e: RetryConnectEvent) {
        onRetryWebViewContent(false)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: PhoneCallerEvent) {
        view?.makeCall(e.phoneString)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: UserNavigationInWebviewEvent) {
        view?.openLink(e.uriString)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") ignore: LoadStartingUrl) {

        // consume the sticky event so the starting url is only loaded once.
        bus.removeStickyEvent(LoadStartingUrl::class.java)

        // Deferred through the location lookup when location is available, as in
        // loadWebViewContent.
        loadWebViewContent()
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: SoftLocationResult) {
        bus.removeStickyEvent(SoftLocationResult::class.java)

        // Example: lat 40.7 and lon -74.0 give "latitude:40.7, longitude:-74.0".
        val location = "latitude:${e.lat}, longitude:${e.lon}"
        // A pending ReloadWithUrl target wins over startingUrl; clearing it keeps a later location
        // reply from reusing it.
        val url = pendingReloadUrl ?: startingUrl.url
        pendingReloadUrl = null

        view?.requestWithExtraHeader(
            url,
            mapOf(
                "X-Sportsbook-App-Support-V2" to "true",
                "X-Device-Location" to location
            )
        )
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LocationEvaluateMockData) {
        // Unlike SoftLocationResult, pendingReloadUrl is ignored and startingUrl is always
        // requested.
        val location = "latitude:${e.lat}, longitude:${e.lon}"

        view?.requestWithExtraHeader(
            startingUrl.url,
            mapOf(
                "X-Sportsbook-App-Support-V2" to "true",
                "X-Device-Location" to location
            )
        )
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") e: StateSelectorLaunchEvent) {
        // Loads the starting url with only the app-support header, skipping the location lookup.
        bus.removeStickyEvent(StateSelectorLaunchEvent::class.java)

        view?.requestWithExtraHeader(
            startingUrl.url,
            mapOf(
                "X-Sportsbook-App-Support-V2" to "true"
            )
        )
    }
}
