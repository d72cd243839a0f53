/*
 * Sealed set of geolocation failures, each carrying an integer code that getAttributes exposes as
 * errorCode. Most cases fix their code. VelveTec takes its code from the wrapped failure and Api
 * from the auth status. Several codes are shared between cases, so the code alone does not
 * identify the case.
 */
package com.cylanix.android.awgeolocation.callbackdata

import com.cylanix.android.awgeolocation.events.VelveTecFailure
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

sealed class GeolocationError(val code: Int) : IAttributeProvider {
    /**
     * Uses the nested error's code, or 600 when the failure has no error or that error has no
     * code.
     */
    class VelveTec(val error: VelveTecFailure) :
        GeolocationError(error.error?.code ?: 600) {
        override fun toString(): String = "VelveTec(error=$error)"
    }

    /**
     * Each WithoutRetry case uses an even code, and its retrying counterpart uses the next odd
     * code.
     */
    class FetchLicenseWithoutRetry(val error: GeolocationAPIError?) :
        GeolocationError(706) {
        override fun toString(): String = "FetchLicenseWithoutRetry(error=$error)"
    }

    class FetchLicense(val error: GeolocationAPIError?) :
        GeolocationError(707) {
        override fun toString(): String = "FetchLicense(error=$error)"
    }

    class RefreshLicenseWithoutRetry(val error: GeolocationAPIError?) :
        GeolocationError(708) {
        override fun toString(): String = "RefreshLicenseWithoutRetry(error=$error)"
    }

    class RefreshLicense(val error: GeolocationAPIError?) :
        GeolocationError(709) {
        override fun toString(): String = "RefreshLicense(error=$error)"
    }

    class SubmitWithoutRetry(val error: GeolocationAPIError?) :
        GeolocationError(710) {
        override fun toString(): String = "SubmitWithoutRetry(error=$error)"
    }

    class Submit(val error: GeolocationAPIError?) :
        GeolocationError(711) {
        override fun toString(): String = "Submit(error=$error)"
    }

    /**
     * For example, UNAUTHORIZED gives 703, the same code as MissingData. A null status falls back
     * to 700, like AUTHORIZED and LocationRequest.
     */
    data class Api(val error: GeolocationAPIError) :
        GeolocationError(
            when (error.authStatus) {
                GeoUtilsAuthStatus.AUTHORIZED -> 700
                GeoUtilsAuthStatus.UNAUTHORIZED -> 703
                GeoUtilsAuthStatus.USER_TOKEN_INVALID -> 714
                GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> 704
                null -> 700
            }
        )

    data class MissingData(val data: String) :
        GeolocationError(703)

    object ServerSentExpiredLicense :
        GeolocationError(715)

    object LocationRequest :
        GeolocationError(700)

    /**
     * Code 0, unlike the fixed nonzero codes of the other cases.
     */
    object InProgress :
        GeolocationError(0)

    object LocationPermissions :
        GeolocationError(701)

    object NoLocationServices :
        GeolocationError(702)

    object SettingLicense :
        GeolocationError(705)

    class ThresholdLimit (val limit : String) : GeolocationError(713) {
        override fun toString(): String = "ThresholdLimit(limit='$limit')"
    }

    override fun getAttributes(): Map<String, Any> = mapOf("errorCode" to code)
}
