package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.android.awsdkutils.arch.utils.Base64

/**
 * Utility object for decoding json web tokens.
 */
class JWTHandler {

    companion object {

        /**
         * Tokens are made up of three strings separated by a period.
         * The geo solution result resides in the second of the three strings,
         * base64 encoded. Returns null if the token does not have three parts.
         */
        fun splitAndDecode(geoToken: String?): String? {
            val array = geoToken
                ?.split('.')
                ?.toTypedArray()

            // Only exactly three segments decode; a null token or a token with any other number of
            // segments gives null.
            return if (array?.size == 3) {
                // The middle segment is the payload.
                Base64.decodeToString(array[1], 8)
            } else {
                null
            }
        }
    }
}
