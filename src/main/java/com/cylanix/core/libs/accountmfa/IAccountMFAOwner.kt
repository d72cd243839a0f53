/*
 * Internal setup step AccountMFA implements to register itself in CoreIoC.
 */
package com.cylanix.core.libs.accountmfa

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

internal interface IAccountMFAOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
