/*
 * Internal contract for the setup call that AccountHome implements.
 */
package com.cylanix.core.libs.accounthome

internal interface IAccountHomeOwner {
    fun initialize()
}
