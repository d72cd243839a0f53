package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider

import com.cylanix.libs.geolocationsdk.events.AuthFailed
import com.cylanix.libs.geolocationsdk.events.ClientAuthFailed
import com.cylanix.libs.geolocationsdk.events.UserAuthFailed
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.awsdkutils.eventbus.EventBus
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Auth Interceptor to add auth details to the request and also check
 * the response for different type of failures.
 *
 * @param bus The Event Bus to be used.
 * @param provider Auth Provider object to help with each http request.
 * @param authChecker The auth checker that is used to read the response
 * to see if we need to check for particular header information.
 */
class AuthInterceptor(
  private val bus : EventBus,
  private val provider : IAuthProvider,
  private val authChecker : GeoUtilsAuthStatusChecker
) : Interceptor {
  /**
   * This method intercepts the method call and sets the required headers for
   * it. It also fires the 401 error
   * @param chain The interceptor chain.
   */
  override fun intercept(chain : Interceptor.Chain) : Response {
    // header() replaces any value of the same name already on the request, so these headers always
    // override whatever the caller set.
    val builder = chain.request()
                       .newBuilder()
                       .header("Content-Type", "application/json")
                       .header("Authorization", "Basic ${provider.basicAuthToken()}")
    // The user token header is added only when a session token exists. authToken() is read twice,
    // so both reads are expected to agree.
    if(provider.authToken().isNotNullOrBlank()) {
      builder.header("X-Auth-Token", provider.authToken())
    }
    // The auth status is checked only after the call returns. An event may be posted, but the
    // response always goes back to the caller unchanged.
    val response = chain.proceed(builder.build())
    // Check for 401 errors...
    when(authChecker.checkResponseAuthStatus(response)) {
      // Each failing status posts its own event. Any other status, including success, posts
      // nothing.
      GeoUtilsAuthStatus.UNAUTHORIZED          -> bus.post(event = AuthFailed)
      GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID  -> bus.post(event = ClientAuthFailed)
      GeoUtilsAuthStatus.USER_TOKEN_INVALID    -> bus.post(event = UserAuthFailed)
      else                                     -> {
        // not a 401 error so don't handle it.
      }
    }
    // return the response.
    return response
  }
}
