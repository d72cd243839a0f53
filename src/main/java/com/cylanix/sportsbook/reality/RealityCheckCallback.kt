/*
 * Translates reality-check client callbacks into events on the sticky event bus, where the
 * presenter and other subscribers pick them up.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.realitycheck.api.AuthStatus
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.sportsbook.events.AuthFailed
import com.cylanix.sportsbook.events.ClientAuthFailed
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog
import com.cylanix.sportsbook.events.UserAuthFailed

class RealityCheckCallback(private val eventBus: StickyEventBus) : IRealityCheckCallback {

    override fun onRealityCheckError(error: RealityCheckAPIError) {
        // Only HTTP 401 errors are mapped; other codes, and 401s with any other auth status, post
        // nothing.
        if (error.code == 401) {
            when (error.authStatus) {
                AuthStatus.UNAUTHORIZED -> eventBus.post(AuthFailed)
                AuthStatus.CLIENT_TOKEN_INVALID -> eventBus.post(ClientAuthFailed)
                AuthStatus.USER_TOKEN_INVALID -> eventBus.post(UserAuthFailed)
                else -> {
                }
            }
        }
    }

    override fun onRealityCheckEvent(title: String, message: String, dismissText: String) {
        // Posted sticky so the dialog request stays on the bus until a subscriber, such as the
        // presenter, takes and removes it.
        eventBus.postSticky(ShowRealityCheckAppDialog(title, message, dismissText))
    }
}
