package com.cylanix.sportsbook.api.docs

import com.cylanix.utils.Base64

class JWTHandler {


    companion object {

        /**
         *
         * This method splits the jwt String on the '.' char and decodes the second element of the
         * resulting array of Strings. This also validates if a jwt token has 3 sections which
         * allows us to check for malformed tokens or if the jwt tokens are the wrong length
         *
         * @param compactTokenText is the compact jwt token
         * @return the decoded jwt payload (ie: the second section of the string) if the received jwt
         *          token is valid; null otherwise
         */
        fun splitAndDecode(compactTokenText: String?): String? {

            val jwtSegments = compactTokenText?.split('.')?.toTypedArray()
            // Exactly three dot-separated segments are required, so "a.b" or "a.b.c.d" give null.
            // Empty segments still count.
            return if (jwtSegments == null || jwtSegments.size != 3) null
            else {
                // Index 1 is the payload. The header and signature are neither decoded nor
                // checked.
                Base64.decodeToString(jwtSegments[1], 8)
            }
        }
    }
}
