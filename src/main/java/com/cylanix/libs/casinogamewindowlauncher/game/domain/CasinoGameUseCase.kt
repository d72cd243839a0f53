/*
 * Turns bridge events, each a map with a type string and a payload map, into cookie and play
 * commands for a game view. Work passes through two CallbackQueue instances: gameUrlCallback hands
 * each callback the game url string, and viewQueue hands each callback the view, so most handlers
 * nest a view callback inside a url callback. The launch event sets the url reference, and setView
 * sets the view reference. cookieFactory keeps a current url, which is set just before each
 * newCookies call meant for that url.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.domain

import com.cylanix.libs.casinogamewindowlauncher.game.CasinoGameViewContract
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.CookieFactoryContract
import com.cylanix.libs.casinogamewindowlauncher.utils.CallbackQueue
import com.cylanix.libs.casinogamewindowlauncher.utils.CallbackQueueImpl
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Date
import java.util.Locale

/**
 * Handles events and forwards play commands to the CasinoGame View.
 */
class CasinoGameUseCase(internal val cookieFactory: CookieFactoryContract) {

    /**
     * A queue of the latest [CasinoGameViewContract] waiting for [setView].
     */
    internal val viewQueue: CallbackQueue<CasinoGameViewContract> = CallbackQueueImpl()

    /**
     * A queue of callbacks waiting for the game url set on launch.
     */
    private val gameUrlCallback: CallbackQueue<String> = CallbackQueueImpl<String>().apply {
        // This callback is added here at construction and again after each exit, so a url callback
        // always points the cookie factory at the game url.
        enqueue { cookieFactory.setUrl(it) }
    }

    /**
     * Calls [CasinoGameViewContract.exitGame], then resets the callbacks.
     */
    internal fun exitGameLaunch() {

        viewQueue.enqueue { it.exitGame() }

        viewQueue.clear()

        gameUrlCallback.clear()
        // After both queues are cleared, the same url-to-cookieFactory callback that the
        // initializer adds is put back, so a later launch still sets the factory url.
        gameUrlCallback.enqueue { cookieFactory.setUrl(it) }
    }

    /**
     * Called only from the launch handler when isQuickLaunch is true. It picks the lobby url from
     * the region, the payload environment (default "prod") and an optional debug url, queues the
     * quick-launch cookies, and then queues setQuickLaunch(lobbyUrl) through both queues.
     */
    internal fun prepareQuickLaunch(payload: Map<String, Any?>, newRegion: String) {

        val environment = payload["environment"]?.toString() ?: "prod"
        val debugCasinoEnvUrl = payload["debugCasinoEnvUrl"]?.toString()
        val lobbyUrl = getLobbyUrl(newRegion, environment, debugCasinoEnvUrl)
        setQuickLaunchCookies(payload, lobbyUrl)
        gameUrlCallback.enqueue {
            viewQueue.enqueue { it.setQuickLaunch(lobbyUrl) }
        }
    }

    /**
     * serverTime and createdDate are read here, once, so the cookies carry the values from when
     * this call ran and not from when the callbacks run.
     */
    private fun setQuickLaunchCookies(payload: Map<String, Any?>, lobbyUrl: String) {
        val cookieDomain = getCookieDomain(lobbyUrl)
        val serverTime = getServerTimeFromPayload(payload)
        val createdDate = getCreatedDateFromPayload(payload)

        gameUrlCallback.enqueue { url ->
            viewQueue.enqueue {
                // The factory url is set to the cookie domain for the session cookies, then set
                // back to the game url before the ip cookie is made, so the factory is left on the
                // game url.
                cookieFactory.setUrl(cookieDomain)
                it.setCookies(
                    cookieFactory.newCookies(
                        "serverTime" to serverTime,
                        "userSessionStartTime" to createdDate,
                        "User-ID" to (payload["userId"] as String? ?: ""),
                        "Session-ID" to (payload["sessionId"] as String? ?: ""),
                    ),
                )

                cookieFactory.setUrl(url)
                it.setCookies(
                    cookieFactory.newCookies(
                        "velvetec_ip_address" to (payload["ipAddress"] as String? ?: ""),
                    ),
                )
            }
        }
    }

    /**
     * Substrings are checked in order and the first match wins. For example, a url containing both
     * ".qa." and ".ca" maps to the qa domain, and a url with none of the three maps to the default
     * domain.
     */
    fun getCookieDomain(baseUrl: String): String {

        return when {
            baseUrl.contains(".cert.") ->
                "https://sportsbook.cert.gaming.example/"

            baseUrl.contains(".qa.") ->
                "https://sportsbook.qa.gaming.example/"

            baseUrl.contains(".ca") ->
                "https://sportsbook.ca.gaming.example/"

            else -> "https://sportsbook.gaming.example/"
        }
    }

    /**
     * A missing createdDate falls back to the current time in milliseconds. The value is cast to
     * Double and truncated, so 1500.9 becomes "1500".
     */
    fun getCreatedDateFromPayload(payload: Map<String, Any?>) =
        ((payload["createdDate"] ?: Date().time.toDouble()) as Double).toLong().toString()

    /**
     * A non-empty debug url that passes isValidURL is returned unchanged. Otherwise the url
     * depends on region: "ct" and "mr" share one pair, "on" has its own pair, and any other
     * region, such as the default "mi", uses the last pair. Within a pair, only env equal to
     * "prod" picks the first url; any other env, such as "qa", picks the integration url.
     */
    fun getLobbyUrl(region: String, env: String, debugUrl: String?) =
        if (debugUrl.isNullOrEmpty() || !isValidURL(debugUrl)) {
            when (region) {
                "ct",
                "mr",
                -> {
                    if (env == "prod") "https://ct.xsell.sportsbook.gaming.example/"
                    else "https://integration.ct.xsell.sportsbook.cert.gaming.example/"
                }

                "on" -> {
                    if (env == "prod") "https://xsell.sportsbook.ca.gaming.example"
                    else "https://integration.casino.sportsbook.qa.canada.gaming.example/"
                }

                else -> {
                    if (env == "prod") {
                        "https://xsell.sportsbook.gaming.example"
                    } else {
                        "https://integration.casino.sportsbook.cert.gaming.example/"
                    }
                }
            }
        } else {
            debugUrl
        }

    /**
     * A missing serverTime gives "0", and a present value such as 42.7 is truncated to "42".
     */
    fun getServerTimeFromPayload(payload: Map<String, Any?>) =
        ((payload["serverTime"] ?: 0.0) as Double).toLong().toString()

    /**
     * A string counts as valid only if it parses as a URL and also converts to a URI. For example,
     * "not a url" has no protocol, so it returns false.
     */
    fun isValidURL(url: String?): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (_: MalformedURLException) {
            false
        } catch (_: URISyntaxException) {
            false
        }
    }

    /**
     * Listens for events and create cookies accordingly, then forwards play commands to the
     * [CasinoGameViewContract].
     */
    fun receiveEvent(action: Map<String, Any?>) {

        // A missing or non-map payload becomes an empty map. A missing type becomes "", which
        // matches no branch, so nothing is queued for it.
        val payload = action["payload"] as? Map<String, Any?> ?: emptyMap()
        val type = action["type"] as String? ?: ""
        when (type) {
            "casino-game/bridge/to-native/onResume" -> {

                viewQueue.enqueue { it.onResume() }
            }

            "casino-game/bridge/to-native/onLaunchGame" -> {

                // A blank or missing uri skips the whole launch: no url reference is set, and no
                // cookies or game launch are queued.
                val newUrl = payload["uri"] as String? ?: ""

                if (newUrl.isNotBlank()) {

                    // Sets the url that gameUrlCallback hands to its callbacks, including the
                    // callback that passes it to cookieFactory.
                    gameUrlCallback.setReference(newUrl)
                    gameUrlCallback.enqueue {
                        // The region defaults to "mi" when absent and is lowercased and trimmed,
                        // so " CT " becomes "ct". This same value fills both region cookies and
                        // decides the lobby url.
                        var newRegion =
                            (payload["sportsbookRegion"] as String?)
                                ?.lowercase(Locale.ROOT) ?: "mi"
                        newRegion = newRegion.trim()

                        // Only a Boolean true counts as quick launch; a missing value gives false.
                        val isQuickLaunch = payload["isQuickLaunch"] as Boolean? == true

                        val cookies = cookieFactory.newCookies(
                            "X-Auth-Token" to (payload["authToken"] as String? ?: ""),
                            "X-Login-Token" to (payload["loginToken"] as String? ?: ""),
                            "X-Sportsbook-Region" to newRegion,
                            "X-Region" to newRegion,
                            "x-is-using-new-quicklaunch" to isQuickLaunch.toString(),
                        )

                        if (isQuickLaunch) {
                            prepareQuickLaunch(payload, newRegion)
                        }

                        // The auth cookies are set on the view before onGameLaunch is called with
                        // the new url.
                        viewQueue.enqueue {

                            it.setCookies(cookies)
                            it.onGameLaunch(newUrl)
                        }
                    }
                }
            }

            "casino-game/bridge/to-native/onPause" -> {

                viewQueue.enqueue { it.onPause() }
            }

            "casino-game/bridge/to-native/onExit" -> {

                // This is the same reset that a token refresh without both tokens triggers.
                exitGameLaunch()
            }

            "casino/bridge/to-native/hideVelvetecModal" -> {

                viewQueue.enqueue { it.onHideVelveTecModal() }
            }

            "casino/bridge/to-native/geolocationTokenUpdated" -> {

                // Only a non-blank geoToken queues anything. A missing ipAddress is sent as an
                // empty cookie value.
                val geolocationData = payload["geolocationData"] as Map<String, Any?>?
                val geoToken = geolocationData?.get("geoToken") as String?
                val ipAddress = geolocationData?.get("ipAddress") as String? ?: ""

                if (!geoToken.isNullOrBlank()) {

                    gameUrlCallback.enqueue {
                        val cookies = cookieFactory.newCookies(
                            "XsellVelvetecToken" to geoToken,
                            "velvetec_ip_address" to ipAddress,
                        )
                        viewQueue.enqueue {
                            it.setCookies(cookies)
                            it.onVelveTecTokenUpdated()
                        }
                    }
                }
            }

            "casino-game/bridge/to-native/onTokensRefresh" -> {

                val authToken = payload["authToken"] as String? ?: ""
                val loginToken = payload["loginToken"] as String? ?: ""
                val userId = payload["userId"] as String? ?: ""
                // The user counts as logged in only when both tokens are non-blank. If either is
                // blank, the cookies are still set with the blank values, and then exitGameLaunch
                // runs from inside the view callback.
                val isLoggedIn = authToken.isNotBlank() && loginToken.isNotBlank()

                gameUrlCallback.enqueue {
                    viewQueue.enqueue {
                        val cookies = cookieFactory.newCookies(
                            "X-Auth-Token" to authToken,
                            "X-Login-Token" to loginToken,
                            "User-ID" to userId,
                        )
                        it.setCookies(cookies)

                        if (!isLoggedIn) {
                            exitGameLaunch()
                        }
                    }
                }
            }

            else -> {}
        }

        val moduleString = "module=CASINO-GAME"
        val typeString = "type=$type"
        val payloadString = "payload=$payload"
        val message = "RECEIVED $moduleString, $typeString, $payloadString"
    }

    /**
     * Set the [CasinoGameViewContract]
     */
    fun setView(view: CasinoGameViewContract) {
        // Supplies the view that viewQueue hands to its queued callbacks.
        viewQueue.setReference(view)
    }
}
