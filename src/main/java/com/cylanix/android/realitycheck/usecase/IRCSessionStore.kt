/*
 * Gives the current reality-check session and tells whether it is usable.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.client.RealityCheckSession

internal interface IRCSessionStore {
    fun getSession(): RealityCheckSession?
    fun isValidSession(): Boolean
}
