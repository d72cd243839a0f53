/*
 * Contract for holding the current geolocation session; getSession and hasValidSession may throw
 * SessionNotSetException when no session has been set.
 */
package com.cylanix.android.awgeolocation.session

import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

interface IGeolocationSessionStore {
    @Throws(SessionNotSetException::class)
    fun getSession(): GeolocationSession

    fun hasSession(): Boolean

    @Throws(SessionNotSetException::class)
    fun hasValidSession(): Boolean

    fun setSession(session: GeolocationSession)
    fun clearSession()
}
