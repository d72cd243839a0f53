/*
 * Builds a Basic auth token by Base64-encoding clientToken followed by a colon with no password.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.awsdkutils.arch.utils.Base64

class AuthProvider : IAuthProvider {
    override var clientToken: String = ""

    override val basicAuthToken: String
        get() = Base64.encodeToString("$clientToken:")
}
