/*
 * Models each failure the SDK reports as a case of a sealed hierarchy. Every case carries an
 * integer code, which getAttributes passes to logging under "errorCode". Most cases use a fixed
 * code, but Api and VelveTec derive theirs from the error they wrap, and several cases wrap an API
 * error that may be null.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

sealed class GeolocationError(val code: Int) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> = mapOf("errorCode" to code)

    /**
     * Code 0 sits apart from the 7xx codes given to the other fixed-code cases.
     */
    object InProgress : GeolocationError(0)
    object LocationRequest : GeolocationError(700)
    object LocationPermissions : GeolocationError(701)
    object NoLocationServices : GeolocationError(702)
    data class MissingData(val data: String) : GeolocationError(703)
    object SettingLicense : GeolocationError(705)
    object ServerSentExpiredLicense : GeolocationError(715)
    object LocationSessionIDMismatch : GeolocationError(716)
    class ThresholdLimit(val limit: String) : GeolocationError(713) {
        override fun toString(): String = "ThresholdLimit(limit='$limit')"
    }

    /**
     * The code follows the auth status: null or AUTHORIZED gives 700, as LocationRequest does, and
     * UNAUTHORIZED gives 703, as MissingData does, so a code alone does not identify the case. The
     * when has no else, so a new GeoUtilsAuthStatus value needs a branch here.
     */
    data class Api(val error: GeolocationAPIError) : GeolocationError(
        when (error.authStatus) {
            null, GeoUtilsAuthStatus.AUTHORIZED -> 700
            GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> 704
            GeoUtilsAuthStatus.USER_TOKEN_INVALID -> 714
            GeoUtilsAuthStatus.UNAUTHORIZED -> 703
        }
    )

    /**
     * Takes the nested error's code, or 600 when that is null.
     */
    class VelveTec(val error: VelveTecFailure) : GeolocationError(error.error?.code ?: 600) {
        override fun toString(): String = "VelveTec(error=$error)"
    }

    /**
     * Submit, FetchLicense and RefreshLicense each pair with a WithoutRetry case one code lower
     * (710/711, 706/707, 708/709).
     */
    class SubmitWithoutRetry(val error: GeolocationAPIError?) : GeolocationError(710) {
        override fun toString(): String = "SubmitWithoutRetry(error=$error)"
    }
    class Submit(val error: GeolocationAPIError?) : GeolocationError(711) {
        override fun toString(): String = "Submit(error=$error)"
    }

    class FetchLicenseWithoutRetry(val error: GeolocationAPIError?) : GeolocationError(706) {
        override fun toString(): String = "FetchLicenseWithoutRetry(error=$error)"
    }
    class FetchLicense(val error: GeolocationAPIError?) : GeolocationError(707) {
        override fun toString(): String = "FetchLicense(error=$error)"
    }

    class RefreshLicenseWithoutRetry(val error: GeolocationAPIError?) : GeolocationError(708) {
        override fun toString(): String = "RefreshLicenseWithoutRetry(error=$error)"
    }
    class RefreshLicense(val error: GeolocationAPIError?) : GeolocationError(709) {
        override fun toString(): String = "RefreshLicense(error=$error)"
    }
}
