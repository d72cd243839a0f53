/*
 * Handles casino extra bridge events. A launch event builds a lobby URL, optionally extended for a
 * promotion or a leaderboard, and loads it into the extra WebView. Loads are queued until
 * setViewExtra supplies the view, so a launch that arrives before the view exists is kept. Other
 * event types are logged and passed to the base lobby use case.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

typealias PayloadMap = Map<String, Any?>

/**
 * Business logic regarding launching and receiving events from casino extra.
 * Manipulates state via [CasinoExtraView].
 */
internal class CasinoExtraUseCase(
    private val logger: (module: String, event: String) -> Unit,
    cookieFactory: CookieFactory,
) : CasinoLobbyUseCase(logger, urlModifier = DefaultUrlModifier(), cookieFactory) {

    /**
     * Queue that invokes callbacks only once a [CasinoExtraView] has been set.
     */
    private val viewExtraQueue: CallbackQueue<CasinoExtraView> = CallbackQueueImpl()

    fun setViewExtra(casinoExtraView: CasinoExtraView) {
        viewExtraQueue.setReference(casinoExtraView)
        setViewListener(casinoExtraView)
    }

    fun launchCasinoExtra(payload: PayloadMap) {
        configureCasinoWeb(payload, automaticLaunch = false)
        var url = getLobbyUrl(
            region = xRegion,
            env = payload["environment"]?.toString() ?: "prod",
            debugUrl = payload["debugCasinoEnvUrl"]?.toString(),
        )

        // A missing params entry yields an empty map, which leaves the URL unchanged.
        val params = payload["params"] as HashMap<String, Any>? ?: emptyMap()
        val promoCode = params["promoCode"]?.toString()
        val content = params["content"]?.toString()

        if (promoCode != null) {
            url += "/promotions/$promoCode"
        }

        // Both suffixes can apply: promoCode X with content leaderboards gives
        // base/promotions/X/leaderboard.
        if (content == "leaderboards") {
            url += "/leaderboard"
        }

        viewExtraQueue.enqueue { it.loadExtraWebView(url) }
    }

    /**
     * @see CasinoLobbyUseCase.receiveEvent
     */
    override fun receiveEvent(action: PayloadMap) {
        // A missing type becomes an empty string and goes to the unhandled branch.
        val type = action["type"] ?: ""
        val payload = action["payload"] as PayloadMap? ?: emptyMap()

        when (type) {
            "casino-extra/bridge/to-native/onLaunchCasinoExtra" -> {
                launchCasinoExtra(payload)
                logger("CASINO-BRIDGE", "RECEIVED module=CASINO-EXTRA, type=$type, payloadKeys=${payload.keys}")
            }
            else -> {
                logger(
                    "CASINO-BRIDGE",
                    "UNHANDLED module=CASINO-EXTRA, type=$type, payloadKeys=${payload.keys}",
                )
                super.receiveEvent(action)
            }
        }
    }
}
