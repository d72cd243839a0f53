/*
 * Bridges casino-game actions to a native game view: receiveEvent decodes each action by its type
 * string and hands view work to viewQueue, while cookie work that needs the game URL is queued on
 * gameUrlCallback, whose reference becomes the launch URI. Touch maps pass through a one-second
 * debounce before reaching sendToRN, and deposit requests go out at once. The shared cookieFactory
 * is repointed with setUrl before some batches of cookies are built, so the order of setUrl and
 * newCookies calls inside each callback matters; with DefaultCookieFactory each cookie keeps the
 * URL set just before it was built.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class CasinoGameUseCase constructor(

    private val logger: (tag: String, message: String) -> Unit = { _, _ -> }, // defaults to no-op

    private val cookieFactory: CookieFactory,

    scheduler: Scheduler = Schedulers.io()

) {
    // Receives the view through setView; every view call in this class goes through this queue
    // instead of a stored view field.
    private val viewQueue = CallbackQueueImpl<CasinoGameView>()
    // Starts with one callback that points cookieFactory at the String it is given; exitGameLaunch
    // re-adds this same callback after clearing, keeping the queue's setup the same for the next
    // launch.
    private val gameUrlCallback: CallbackQueue<String> = CallbackQueueImpl<String>().also { queue ->
        queue.enqueue { cookieFactory.setUrl(it) }
    }
    private val onTouchSubject = PublishSubject.create<Map<String, String>>()

    private fun actionForLaunchDeposit() = mapOf("type" to "casino/bridge/to-react/onTriggerDeposit")

    // Only the last touch map of a burst is forwarded, once a full second passes with no newer
    // touch: touches at 0 ms, 400 ms and 900 ms give one sendToRN with the 900 ms map at about
    // 1900 ms.
    init {
        onTouchSubject
            .debounce(1, TimeUnit.SECONDS, scheduler)
            .subscribe { action ->
                viewQueue.enqueue { view ->
                    view.sendToRN(action)
                }
            }
    }

    fun setView(view: CasinoGameView) {
        viewQueue.setReference(view)
    }

    // Queues onExit before clearing viewQueue, then clears gameUrlCallback and re-adds the
    // constructor's setUrl callback.
    private fun exitGameLaunch() {
        viewQueue.enqueue { view -> view.onExit() }
        viewQueue.clear()
        gameUrlCallback.clear()
        gameUrlCallback.enqueue { cookieFactory.setUrl(it) }
    }

    // A missing or non-String reason is logged and replaced by "Unknown"; an exception thrown
    // while building or queueing the result is logged here, not rethrown.
    private fun handleVelveTecInvalidation(payload: Map<String, Any?>) {
        try {
            val invalidationReason = (payload["invalidation"] as? String)
                ?: run {
                    logger("CASINO-BRIDGE", "Missing invalidation reason in payload")
                    "Unknown"
                }
            
            val result = VelveTecResult(
                ResultType.VELVETEC_INVALIDATED,
                VelveTecResult.Payload(invalidationReason)
            )
            viewQueue.enqueue { view ->
                view.sendVelveTecInvalidation(result)
            }
        } catch (e: Exception) {
            logger("CASINO-BRIDGE", "Error handling velvetec invalidation: ${e.message}")
        }
    }

    private fun prepareQuickLaunch(payload: Map<String, Any?>, region: String) {
        // Environment defaults to "prod", and a valid debugCasinoEnvUrl overrides the region
        // lookup inside getLobbyUrl; the cookies are queued before setQuickLaunch, both on
        // gameUrlCallback.
        val env = payload["environment"]?.toString() ?: "prod"
        val debugUrl = payload["debugCasinoEnvUrl"]?.toString()
        val envUrl = getLobbyUrl(region, env, debugUrl)
        setQuickLaunchCookies(payload, envUrl)
        gameUrlCallback.enqueue { viewQueue.enqueue {
            view -> view.setQuickLaunch(envUrl)
        } }
    }

    private fun setQuickLaunchCookies(payload: Map<String, Any?>, envUrl: String) {
        val cookieDomain = getCookieDomain(envUrl)
        // serverTime and createdDate are read when this method runs, not when the callback runs,
        // so a missing createdDate takes the current time at this call.
        val serverTime = getServerTimeFromPayload(payload)
        val createdDate = getCreatedDateFromPayload(payload)
        gameUrlCallback.enqueue { gameUrl -> viewQueue.enqueue { view ->
            cookieFactory.setUrl(cookieDomain)
            val currentCookies = cookieFactory.newCookies(
                Pair("serverTime", serverTime),
                Pair("userSessionStartTime", createdDate),
                Pair("User-ID", payload["userId"] as String? ?: ""),
                Pair("Session-ID", payload["sessionId"] as String? ?: "")
            )
            view.setCookies(currentCookies)
            cookieFactory.setUrl(gameUrl)
            view.setCookies(
                cookieFactory.newCookies(
                    Pair("velvetec_ip_address", payload["ipAddress"] as String? ?: "")
                ),
            )
        } }
    }

    fun logGameTouch(e: Map<String, String>) {
        // Feeds the debounce set up in init; nothing reaches the view until a quiet second has
        // passed.
        onTouchSubject.onNext(e)
    }

    fun depositRequested() {
        viewQueue.enqueue { view ->
            view.sendToRN(actionForLaunchDeposit())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun receiveEvent(action: Map<String, Any?>) {
        // A missing type becomes an empty string and falls to the else branch; a missing payload
        // becomes an empty map, so every lookup below yields null and its default.
        val type = action["type"] as String? ?: ""
        val payload = action["payload"] as Map<String, Any?>? ?: emptyMap<String, Any?>()
        when (type) {
            "casino-game/bridge/to-native/onResume" -> {
                viewQueue.enqueue { view ->
                    view.onResume()
                }
            }

            "casino-game/bridge/to-native/onPause" -> {
                viewQueue.enqueue { view ->
                    view.onPause()
                }
            }

            "casino-game/bridge/to-native/onExit" -> {
                exitGameLaunch()
            }

            "casino-game/bridge/to-native/onTokensRefresh" -> {
                val authToken = payload["authToken"] as String? ?: ""
                val loginToken = payload["loginToken"] as String? ?: ""
                // Both tokens must be non-blank: auth "a" with login " " still sets both cookies,
                // then ends the game launch.
                val isAuthenticated = authToken.isNotBlank() && loginToken.isNotBlank()
                gameUrlCallback.enqueue { _ -> viewQueue.enqueue {
                    view -> view.setCookies(
                        cookieFactory.newCookies(
                            Pair("X-Auth-Token", authToken),
                            Pair("X-Login-Token", loginToken),
                        )
                    )
                    if (!isAuthenticated) {
                        exitGameLaunch()
                    }
                } }
            }

            "casino-game/bridge/to-native/onLaunchGame" -> {
                val gameUrl = payload["uri"] as String? ?: ""
                // A blank or missing uri skips the launch but still writes the RECEIVED log line.
                if (gameUrl.isNotBlank()) {
                    // The game URL becomes the reference before the launch callback is queued
                    gameUrlCallback.setReference(gameUrl)
                    gameUrlCallback.enqueue { _ ->
                        val authToken = payload["authToken"] as String? ?: ""
                        val loginToken = payload["loginToken"] as String? ?: ""
                        // The region is lowercased with the root locale, falls back to "mi",
                        // and is trimmed wherever it is used.
                        val region = (payload["sportsbookRegion"] as String?)?.lowercase(Locale.ROOT) ?: "mi";
                        // A missing flag counts as false; when true, prepareQuickLaunch runs
                        // before the launch's own cookies and onGameLaunch are queued on
                        // viewQueue.
                        val isNewQuicklaunch = payload["isQuickLaunch"] as Boolean? ?: false
                        // Built inside the callback, so these cookies take whatever URL the
                        // factory holds at that moment.
                        val cookies = cookieFactory.newCookies(
                            Pair("X-Auth-Token", authToken),
                            Pair("X-Login-Token", loginToken),
                            Pair("X-Sportsbook-Region", region.trim()),
                            Pair("X-Region", region.trim()),
                            Pair("x-is-using-new-quicklaunch", isNewQuicklaunch.toString())
                        )
                        if (isNewQuicklaunch) {
                            prepareQuickLaunch(payload, region.trim())
                        }

                        viewQueue.enqueue { view ->
                            view.setCookies(cookies)
                            view.onGameLaunch(gameUrl)
                        }
                    }
                }
            }

            "casino/bridge/to-native/hideVelvetecModal" -> {
                viewQueue.enqueue {
                    view -> view.onHideVelveTecModal()
                }
            }

            "casino/bridge/to-native/geolocationTokenUpdated" -> {
                // The token is read from the nested geolocationData map; a missing map or a blank
                // token skips the update.
                val geolocationData = payload["geolocationData"] as Map<String, Any?>?
                val geoToken = geolocationData?.get("geoToken") as String?
                if (!geoToken.isNullOrBlank()) {
                    gameUrlCallback.enqueue { _ ->
                        val velvetecCookie = cookieFactory.newCookies(
                            Pair("XsellVelvetecToken", geoToken),
                        )
                        viewQueue.enqueue { view -> view.apply {
                            setCookies(velvetecCookie)
                            onVelveTecTokenUpdated()
                        } }
                    }
                }
            }

            "casino/bridge/to-native/onInvalidateGeolocation" -> {
                handleVelveTecInvalidation(payload)
            }

            else -> {
                logger("CASINO-BRIDGE", "UNHANDLED module=CASINO-GAME, type=$type, payloadKeys=${payload.keys}")
                // Returning here means the RECEIVED line is written only for handled types.
                return@receiveEvent
            }
        }
        logger("CASINO-BRIDGE", "RECEIVED module=CASINO-GAME, type=$type, payloadKeys=${payload.keys}")
    }
}
