package com.cylanix.android.awgeolocation.session

import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException
import com.cylanix.android.awsdkutils.eventbus.EventBus

/**
 * A simple, non-persistent way of tracking session metadata.
 *
 * The service will send updates on the event bus when a session is set and will throw
 * appropriately on getter calls in case there is no session to send back.
 */
class GeolocationSessionStore(val bus: EventBus) : IGeolocationSessionStore {

    private var session: GeolocationSession? = null

    @Throws(SessionNotSetException::class)
    override fun getSession() = session ?: throw SessionNotSetException()

    override fun hasSession(): Boolean = session != null

    /**
     * hasSession short-circuits first, so getSession cannot throw from here.
     */
    @Throws(SessionNotSetException::class)
    override fun hasValidSession(): Boolean = hasSession() && getSession().isValid()

    override fun setSession(session: GeolocationSession) {
        // True only when an existing session is replaced by a non-equal one; the first set reports
        // false.
        val isReplacing = this.session.let {
            it != null && it != session
        }

        // Stored before posting, so SessionAvailable listeners already get the new session from
        // getSession.
        this.session = session

        bus.post(SessionAvailable(session.sessionId, session.userId, hasChanged = isReplacing))
    }

    /**
     * Unlike setSession, clearing posts no event.
     */
    override fun clearSession() {
        this.session = null
    }
}
