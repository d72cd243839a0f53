/*
 * Treats a session as valid exactly when its auth token is; the login token is not checked.
 */
@file:JvmName("RefreshableSessionKt")

package com.cylanix.core.libs.accountsession.model

fun RefreshableSession.isValid(): Boolean {
    return authToken.isValid()
}
