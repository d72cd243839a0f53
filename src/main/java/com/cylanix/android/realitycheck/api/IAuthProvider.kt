/*
 * Supplies credentials: a mutable client token and a read-only basic-auth token.
 */
package com.cylanix.android.realitycheck.api

internal interface IAuthProvider {
    var clientToken: String
    val basicAuthToken: String
}
