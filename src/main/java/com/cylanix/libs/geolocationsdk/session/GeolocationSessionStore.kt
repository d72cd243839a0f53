/*
 * Keeps at most one session in memory and announces every setSession call on the bus as a
 * SessionAvailable event.
 */
package com.cylanix.libs.geolocationsdk.session

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

@SuppressWarnings("NestedBlockDepth")
class GeolocationSessionStore(val bus: EventBus) : IGeolocationSessionStore {

    private var session: GeolocationSession? = null

    override fun clearSession() {
        session = null
    }

    override fun getSession(): GeolocationSession {
        // Throws instead of returning null, so callers check hasSession first.
        return session ?: throw SessionNotSetException()
    }

    override fun hasSession(): Boolean {
        return session != null
    }

    override fun hasValidSession(): Boolean {
        // hasSession runs first, so getSession cannot throw here.
        return hasSession() && getSession().isValid()
    }

    override fun setSession(session: GeolocationSession) {
        // hasChanged is true only when a different session replaces an existing one. Setting the
        // first session, setting one after clearSession, or setting an equal session (by
        // data-class equality) reports false, but still posts the event.
        val replaced = this.session != null && this.session != session
        this.session = session
        bus.post(
            SessionAvailable(
                sessionId = this.session!!.sessionId,
                userId = this.session!!.userId,
                hasChanged = replaced
            )
        )
    }
}
