/*
 * Contract whose single initialize method declares it may throw TypeAlreadyRegistered.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface ISessionManagerOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
