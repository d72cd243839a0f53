/*
 * Abstraction over the session holder; getSession declares SessionNotSetException for when nothing
 * is stored, so hasSession guards it.
 */
package com.cylanix.libs.geolocationsdk.session

import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

interface IGeolocationSessionStore {
    fun clearSession()
    @Throws(SessionNotSetException::class)
    fun getSession(): GeolocationSession
    fun hasSession(): Boolean
    fun hasValidSession(): Boolean
    fun setSession(session: GeolocationSession)
}
