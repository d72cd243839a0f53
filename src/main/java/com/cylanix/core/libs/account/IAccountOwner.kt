/*
 * Contract for setting up account services and registering their deep links.
 */
package com.cylanix.core.libs.account

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface IAccountOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
    fun registerDeepLinks()
}
