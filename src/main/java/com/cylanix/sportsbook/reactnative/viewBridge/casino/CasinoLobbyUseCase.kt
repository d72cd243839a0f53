/*
 * Translates bridge actions from the React side into calls on a casino lobby web view, and into
 * actions sent back to React. receiveEvent routes each action type to process helpers. These
 * update login, geolocation, IP and pending-game state, and queue cookies, wallet balances or page
 * loads. View work is enqueued on viewQueue as callbacks that take a CasinoLobbyView, whose
 * reference setViewListener supplies. Cookie work is also wrapped in urlQueue callbacks that take
 * the cookie-domain URL configureCasinoWeb sets as urlQueue's reference. Game launches go through
 * launchGameRequested, which asks for login or geolocation first and keeps the URL in gameUrl so
 * loginFlowComplete can launch it later.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Payload slots read with "as" throw ClassCastException when they hold another type, while slots
 * read with "as?" give null instead.
 */
@Suppress("UNCHECKED_CAST")
open class CasinoLobbyUseCase(
    private val logger: (String, String) -> Unit,
    private val urlModifier: UrlModifier,
    private val cookieFactory: CookieFactory
) {
    /**
     * This is read inside the queued cookie callback in configureCasinoWeb, so the value present
     * when that callback runs is the one sent as X-Sportsbook-Client-Api-Token.
     */
    var clientApiToken = ""
    /**
     * Set only by configureCasinoWeb, lowercased and trimmed, and also handed to urlModifier and
     * to the view.
     */
    var xRegion: String = "mi"
        private set
    /**
     * Lobby base URL from getLobbyUrl; while it is blank, updateCasinoWeb loads nothing.
     */
    private var envUrl = ""
    /**
     * Game URL held while the user logs in; launchDelayedGame relaunches it, and joinNowRequested,
     * loginRequested and a verified launch clear it.
     */
    private var gameUrl = ""
    private var isVelveTecVerified = false
    private var isLoggedIn = false
    /**
     * Last non-empty IP seen in any payload, passed to the view with each verified game launch.
     */
    private var lastIpAddress: String = ""
    open val viewQueue: CallbackQueue<CasinoLobbyView> = CallbackQueueImpl()
    private val urlQueue: CallbackQueue<String> = CallbackQueueImpl()

    /**
     * The first URL callback hands the URL to cookieFactory.setUrl; casinoExit enqueues the same
     * callback again after clearing the queue.
     */
    init {
        urlQueue.enqueue(cookieFactory::setUrl)
    }

    private fun actionForGameLaunch(gameUrl: String) = mapOf(
        "type" to "casino/bridge/to-react/onLaunchGameWindow",
        "payload" to mapOf(
            "launchUrl" to gameUrl,
        )
    )

    private fun actionForHandleInternalUrl(url: String) = mapOf(
        "type" to "casino/bridge/to-react/onLoadInternalUrl",
        "payload" to mapOf(
            "url" to url
        )
    )

    private fun actionForJoinNow() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerJoin",
    )

    private fun actionForLaunchLogin() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerLogin",
    )

    private fun actionForServerTimeRequest() = mapOf(
        "type" to "casino/bridge/to-react/onServerTimeUpdateRequested",
    )

    private fun actionForTriggerVelvetec() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerVelvetec",
    )

    private fun generateLobbyLink(categoryParam: String?): String {
        return if (!categoryParam.isNullOrBlank()) {
            "$envUrl/c/$categoryParam"
        } else {
            envUrl
        }
    }

    /**
     * Checks run in order, so ".cert." and ".qa." win over ".ca": the Ontario non-prod lobby URL
     * contains ".qa." and maps to the qa domain, while the Ontario prod URL matches only ".ca".
     */
    private fun getCookieDomain(baseUrl: String): String {
        return when {
            baseUrl.contains(".cert.") -> "https://sportsbook.cert.stage.example/"
            baseUrl.contains(".qa.") -> "https://sportsbook.qa.stage.example/"
            baseUrl.contains(".ca") -> "https://sportsbook.betting.ca.example/"
            else -> "https://sportsbook.betting.example/"
        }
    }

    private fun launchDelayedGame() {
        // Runs only once geolocation has passed and a game is waiting; launchGameRequested still
        // checks isLoggedIn itself.
        if (isVelveTecVerified && gameUrl.isNotBlank()) {
            launchGameRequested(gameUrl)
        }
    }

    private fun processAuthDetails(payload: Map<String, Any?>) {
        // Missing keys become empty strings and are sent as empty cookie values.
        val authToken = payload["authToken"] as String? ?: ""
        val loginToken = payload["loginToken"] as String? ?: ""
        val userId = payload["userId"] as String? ?: ""
        val sessionId = payload["sessionId"] as String? ?: ""

        // Only the two tokens decide the login state; userId and sessionId do not affect it.
        isLoggedIn = authToken.isNotBlank() && loginToken.isNotBlank()

        // Cookies are built inside the callbacks, so cookieFactory and isLoggedIn are read when
        // the callbacks run, not when the auth update arrives.
        urlQueue.enqueue { url ->
            viewQueue.enqueue {
                it.updateAuthDetails(
                    cookieFactory.newCookies(
                        "X-Auth-Token" to authToken,
                        "X-Login-Token" to loginToken,
                        "User-ID" to userId,
                        "Session-ID" to sessionId
                    ),
                    url,
                    isLoggedIn,
                )
            }
        }
    }

    private fun processCreatedDate(payload: Map<String, Any?>) {
        // The date is sent as the userSessionStartTime cookie, using the same nested queuing as
        // the auth cookies.
        val createdDate: String = getCreatedDateFromPayload(payload)

        urlQueue.enqueue {
            viewQueue.enqueue {
                it.setCookies(
                    cookieFactory.newCookies(
                        "userSessionStartTime" to createdDate,
                    )
                )
            }
        }
    }

    private fun processGeoLocationData(payload: Map<String, Any?>) {
        // A payload without geolocationData gives a null token and so clears isVelveTecVerified.
        val geolocationData = payload["geolocationData"] as Map<String, Any?>?
        val geoToken = geolocationData?.get("geoToken") as String?
        isVelveTecVerified = !geoToken.isNullOrBlank()
        // The IP is replaced only when the payload carries a non-empty one, so a geolocation
        // update without an IP keeps the older value.
        val ipAddress = geolocationData?.get("ipAddress")?.toString() ?: ""
        if (ipAddress.isNotEmpty()) {
            lastIpAddress = ipAddress
        }
    }

    private fun processIp(payload: Map<String, Any?>) {
        // Any value type is accepted through toString; a missing or empty value keeps
        // lastIpAddress.
        val ip = payload["ipAddress"]?.toString() ?: ""
        if (ip.isNotEmpty()) {
            lastIpAddress = ip
        }
    }

    private fun processServerTime(payload: Map<String, Any?>) {
        // Sent as the serverTime cookie through the same nested queuing.
        val createdDate: String = getServerTimeFromPayload(payload)
        urlQueue.enqueue {
            viewQueue.enqueue {
                it.setCookies(
                    cookieFactory.newCookies(
                        "serverTime" to createdDate,
                    )
                )
            }
        }
    }

    private fun processWalletBalances(payload: Map<String, Any?>) {
        val walletBalances = payload["walletBalances"]
        // Any non-null value is passed as its toString text, so a map arrives as its Kotlin string
        // form; an empty string is dropped.
        if (walletBalances != null && walletBalances.toString().isNotEmpty()) {
            viewQueue.enqueue {
                it.setWalletBalances(walletBalances.toString())
            }
        }
    }

    private fun setQuickLaunchParam(isQuickLaunch: Boolean, envUrl: String) {
        viewQueue.enqueue {
            it.setQuickLaunch(isQuickLaunch, envUrl)
        }
    }

    private fun updateCasinoWeb(payload: Map<String, Any?>) {
        // Only routeParams.category is read; any top-level category key is ignored here.
        val category = (payload["routeParams"] as? Map<String, Any?>)?.get("category")?.toString()
        if (envUrl.isNotBlank() && !category.isNullOrBlank()) {
            val lobbyLink = generateLobbyLink(category)
            viewQueue.enqueue {
                it.loadWebView(lobbyLink)
            }
        }
    }

    fun configureCasinoWeb(payload: Map<String, Any?>, automaticLaunch: Boolean) {
        // A missing region defaults to "mi". Lowercasing uses the root locale and is done before
        // trimming.
        val region: String = (payload["sportsbookRegion"] as String?)?.lowercase(Locale.ROOT) ?: "mi"
        // Example: " ON " lowercases to " on " and trims to "on", which selects the Ontario lobby
        // in getLobbyUrl.
        xRegion = region.trim()

        // A missing environment counts as prod; any other value, "PROD" included, selects non-prod
        // URLs because getLobbyUrl compares exactly.
        val env = payload["environment"]?.toString() ?: "prod"
        val debugEnvUrl = payload["debugCasinoEnvUrl"]
        envUrl = getLobbyUrl(xRegion, env, debugEnvUrl?.toString())

        // The cookie domain follows the chosen lobby URL, so a debug URL also decides the domain.
        val cookieDomain = getCookieDomain(envUrl)

        val categoryParam = payload["category"]?.toString()
        val quickLaunchUrl = payload["quickLaunchURL"]?.toString()
        val authToken = payload["authToken"]?.toString()
        val loginToken = payload["loginToken"]?.toString()
        val amplitudeSessionId = payload["amplitudeSessionId"]?.toString() ?: ""
        val amplitudeDeviceId = payload["amplitudeDeviceId"]?.toString() ?: ""
        val featureFlags = payload["featureFlags"] as? Map<String, Any?>
        val displayXsellBottomBarFlag = featureFlags?.get("displayCasinoXsellBottomBar")?.toString() ?: "false"

        // Region and cookie domain are set before any cookies below are built, so those cookies
        // use this domain.
        urlModifier.setRegion(xRegion)
        urlQueue.setReference(cookieDomain)
        cookieFactory.setUrl(cookieDomain)

        // The created-date cookie is queued ahead of the region cookies.
        processCreatedDate(payload)
        urlQueue.enqueue {
            viewQueue.enqueue {
                it.setCookies(
                    cookieFactory.newCookies(
                        "X-Sportsbook-Region" to xRegion,
                        "appSource" to "sportsbook",
                        "X-Region" to xRegion,
                        "amp_session_id" to amplitudeSessionId,
                        "amp_device_id" to amplitudeDeviceId,
                        "X-Sportsbook-Client-Api-Token" to clientApiToken,
                        "display_xsell_bottom_nav" to displayXsellBottomBarFlag,
                    )
                )
                it.setRegion(xRegion)
                it.setInitPayload(payload)
            }
        }

        // Quick launch needs all three keys present, and empty strings still count; the user is
        // then treated as logged in and verified without checking the tokens.
        if (quickLaunchUrl != null && authToken != null && loginToken != null) {
            isVelveTecVerified = true
            isLoggedIn = true
            setQuickLaunchParam(
                true,
                envUrl
            )
            if (automaticLaunch) {
                viewQueue.enqueue {
                    it.loadWebView(envUrl)
                }
                // The launch runs about 300 ms later on the Timer's own thread, after
                // loadWebView(envUrl) was enqueued; run cancels the timer so its thread ends after
                // this single task.
                val timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            launchGameRequested(quickLaunchUrl)
                        }
                    }, 300
                )
            }
        } else {
            setQuickLaunchParam(false, envUrl)
            // Without quick launch, the lobby opens at the category page when the payload has a
            // non-blank category.
            val lobbyLink = generateLobbyLink(categoryParam)
            if (automaticLaunch) {
                viewQueue.enqueue {
                    it.loadWebView(lobbyLink)
                }
            }
        }
    }

    fun getLobbyUrl(region: String, env: String, debugUrl: String?): String {
        var baseUrl = debugUrl
        if (baseUrl.isNullOrEmpty() || !isValidURL(baseUrl)) {
            baseUrl = when (region) {
                "ct", "mr" -> {
                    if (env == "prod") {
                        "https://ct.xsell.sportsbook.betting.example"
                    } else {
                        "https://integration.ct.xsell.sportsbook.cert.stage.example/"
                    }
                }
                "on" -> {
                    if (env == "prod") {
                        "https://xsell.sportsbook.betting.ca.example"
                    } else {
                        "https://integration.casino.sportsbook.qa.canada.stage.example/"
                    }
                }
                else -> {
                    if (env == "prod") {
                        "https://xsell.sportsbook.betting.example"
                    } else {
                        "https://integration.casino.sportsbook.cert.stage.example/"
                    }
                }
            }
        }
        return baseUrl
    }

    @Throws(MalformedURLException::class, URISyntaxException::class)
    fun isValidURL(url: String?): Boolean {
        // Example: "not a url" has no protocol, so URL throws MalformedURLException and false is
        // returned.
        return try {
            URL(url).toURI()
            true
        } catch (e: MalformedURLException) {
            false
        } catch (e: URISyntaxException) {
            false
        }
    }

    fun joinNowRequested() {
        // Clearing gameUrl stops a later loginFlowComplete from launching the held game.
        gameUrl = ""
        viewQueue.enqueue {
            it.sendToRN(
                actionForJoinNow()
            )
        }
    }

    fun launchGameRequested(url: String) {
        // Login is checked before geolocation; the unverified branch leaves gameUrl as it was.
        val action = if (!isLoggedIn) {
            gameUrl = url
            actionForLaunchLogin()
        } else if (!isVelveTecVerified) {
            actionForTriggerVelvetec()
        } else {
            // The server time request and IP update are enqueued ahead of the launch action, and
            // only this branch passes the URL through urlModifier.modify.
            gameUrl = ""
            viewQueue.enqueue {
                it.sendToRN(actionForServerTimeRequest())
                it.setIpAddress(url, lastIpAddress)
            }
            actionForGameLaunch(urlModifier.modify(url))
        }
        viewQueue.enqueue {
            it.sendToRN(action)
        }
    }

    fun launchReferRequested() {
        // Does nothing when the user is already logged in.
        if (!isLoggedIn) {
            viewQueue.enqueue {
                it.sendToRN(actionForLaunchLogin())
            }
        }
    }

    fun loadUrl(url: String) {
        viewQueue.enqueue {
            it.loadWebView(url)
        }
    }

    fun loginRequested() {
        gameUrl = ""
        viewQueue.enqueue {
            it.sendToRN(
                actionForLaunchLogin()
            )
        }
    }

    fun onCasinoGameExit() {
        // The balance request goes to React before the game-closed event, inside one callback.
        viewQueue.enqueue {
            it.sendToRN(
                mapOf(
                    "type" to "casino/bridge/to-react/onBalanceUpdateRequested",
                )
            )
            it.sendGameClosedEvent()
        }
    }

    fun onRecentlyPlayedRefreshRequested() {
        viewQueue.enqueue {
            it.refreshRecentlyPlayed()
        }
    }

    fun openRacingGameRequested(url: String) {
        viewQueue.enqueue {
            it.sendToRN(
                actionForHandleInternalUrl(url)
            )
        }
    }

    fun openUrlRequested(url: String) {
        viewQueue.enqueue {
            it.sendToRN(
                ToReactActions.actionForSbkWebView(url, false)
            )
        }
    }

    open fun receiveEvent(action: Map<String, Any?>) {
        // A missing type becomes "" and a missing payload an empty map, so such actions are logged
        // as unhandled with no keys.
        val type = action["type"] ?: ""
        val payload = action["payload"] as Map<String, Any?>? ?: mapOf()

        when (type) {
            "casino/bridge/to-native/launchCasinoInRegion" -> {
                processIp(payload)
                configureCasinoWeb(payload, true)
                processWalletBalances(payload)
            }
            "casino/bridge/to-native/updateCasinoLobby" -> updateCasinoWeb(payload)
            "casino/bridge/to-native/geolocationTokenUpdated" -> processGeoLocationData(payload)
            "casino/bridge/to-native/authDetailsUpdated" -> processAuthDetails(payload)
            "casino/bridge/to-native/serverTimeUpdated" -> {
                processServerTime(payload)
                // The same payload also refreshes userSessionStartTime.
                processCreatedDate(payload)
            }
            "casino/bridge/to-native/loginFlowComplete" -> {
                // Auth and geolocation are processed before launchDelayedGame reads the flags they
                // set.
                processIp(payload)
                processAuthDetails(payload)
                processCreatedDate(payload)
                processGeoLocationData(payload)
                launchDelayedGame()
            }
            "casino/bridge/to-native/ipAddressUpdated" -> {
                processIp(payload)
            }
            "casino/bridge/to-native/onCasinoWalletUpdate" -> {
                processWalletBalances(payload)
            }
            "casino/bridge/to-native/casinoExit" -> {
                // Flags are cleared and queued callbacks are dropped; gameUrl, envUrl, xRegion and
                // lastIpAddress keep their values.
                isLoggedIn = false
                isVelveTecVerified = false
                viewQueue.clear()
                urlQueue.clear()
                urlQueue.enqueue(cookieFactory::setUrl)
            }
            else -> {
                logger(
                    "CASINO-BRIDGE",
                    "UNHANDLED module=CASINO-LOBBY, type=$type, payloadKeys=${payload.keys}"
                )
                // Unhandled types return before the RECEIVED log line.
                return
            }
        }
        logger("CASINO-BRIDGE", "RECEIVED module=CASINO-LOBBY, type=$type, payloadKeys=${payload.keys}")
    }

    fun setViewListener(lobbyView: CasinoLobbyView) {
        // The view given here becomes viewQueue's reference, which every view callback takes.
        viewQueue.setReference(lobbyView)
    }

    companion object
}
