/*
 * Reads the region cookie set for the starting URL and turns it into the stored state code. When a
 * FindStateInCookieEvent arrives on the bus, each cookie for that URL is scanned. A matching
 * non-blank value is upper-cased, saved to the store and announced as StateAvailable, together
 * with whether it differs from the previously stored code.
 */
package com.cylanix.sportsbook.flows

import android.annotation.SuppressLint
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.isNotNullOrBlank
import okhttp3.Cookie

/**
 *
 * use case for managing the state of a user.  This will check for a presence of a cookie and store
 * its upper-cased value as the state code.
 *
 * <X-Sportsbook-Region= xx> where xx is the state code
 *
 */
class StateUseCase(private val bus: FutureEventBus,
                   private val store: IStateStore,
                   private val cookieManager: SportsBookCookieManager,
                   private val startingUrl: StartingUrl) {

    /**
     * Registering here makes the handler live from construction, so any FindStateInCookieEvent
     * posted afterward is handled with no extra setup.
     */
    init {
        bus.register(this)
    }

    @Subscribe
    @SuppressLint("DefaultLocale")
    fun on(ignored: FindStateInCookieEvent) {
        AppMonitor.instance.logEvent("Setting state", mapOf("message" to "FindStateInCookieEvent received"), HandlingHint.DIAGNOSTIC)
        // If no cookie matches, nothing is stored or posted. If several match, each one posts its
        // own event and the last one stays in the store.
        for (cookie in cookieManager.getCookieList(startingUrl.url)) {
            val stateCode = cookie.value
            if (cookie.name == "X-Sportsbook-Region" && stateCode.isNotNullOrBlank()) {
                val stateCodeUppercase = stateCode.uppercase()
                // This is read before setState so it compares against the old value. For example,
                // a stored "NJ" with cookie "nj" gives false, and nothing stored gives true.
                val dataChanged = (store.getState() == null || store.getState() != stateCodeUppercase)
                AppMonitor.instance.logEvent("Cookie found - State set", mapOf("X-Sportsbook-Region cookie found" to "true", "state" to stateCodeUppercase), HandlingHint.DIAGNOSTIC)
                store.setState(stateCodeUppercase)
                bus.post(StateAvailable(stateCodeUppercase, dataChanged))
            }
        }
    }
}
