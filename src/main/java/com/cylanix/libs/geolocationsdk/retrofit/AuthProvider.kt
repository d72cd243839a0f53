/*
 * Supplies request credentials: the user token from the session store and the client token from
 * the config store. Each falls back to an empty string when its source is unavailable.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.arch.utils.Base64
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

internal class AuthProvider(
    val sessionStore: IGeolocationSessionStore,
    private val configStore: IConfigStore,
) : IAuthProvider {

    override fun authToken(): String {
        // Only SessionNotSetException falls back to ""; any other exception from the store
        // propagates.
        return try { sessionStore.getSession().userAuthToken } catch (e: SessionNotSetException) { "" }
    }

    override fun basicAuthToken(): String {
        return base64ClientToken()
    }

    override fun clientToken(): String {
        // Any Exception, such as an unset config, yields "".
        return try { configStore.getConfig().clientAuthToken } catch (e: Exception) { "" }
    }

    private fun base64ClientToken(): String {
        // Follows the HTTP Basic user:password form with an empty password: token "abc" is encoded
        // from "abc:", and a missing token is encoded from ":".
        return Base64.encodeToString("${clientToken()}:")
    }
}
