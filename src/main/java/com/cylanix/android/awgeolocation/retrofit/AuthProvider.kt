package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider

import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException
import com.cylanix.android.awsdkutils.arch.utils.Base64

class AuthProvider(
  val sessionStore : IGeolocationSessionStore,
  private val configStore : IConfigStore
) : IAuthProvider {
	/**
	 * An internal method that gives us the base64 encoded version of the client authToken.
	 */
  private fun base64ClientToken() : String = Base64.encodeToString("${this.clientToken()}:")

	/**
	 * Get the authToken from the sessionStore if there is one else empty string!
	 */
  override fun authToken() : String = try {
	  // A missing session is not an error here. It gives an empty token, which the interceptor
	  // then leaves out.
	  sessionStore.getSession().userAuthToken
  } catch(e : SessionNotSetException) {
	  ""
  }

	/**
	 * Get the baseClient auth token.
	 */
  override fun basicAuthToken() : String = base64ClientToken()

	/**
	 * Get the clientToken, if we fail to get it then we return empty string for now.
	 */
  override fun clientToken() : String = try {
	  // Any failure reading the config, not just a missing one, gives an empty token instead of
	  // failing the request.
	  configStore.getConfig().clientAuthToken
  } catch(e : Exception) {
	  ""
  }

}
