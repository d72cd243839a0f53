/*
 * Contract for a setup call that can throw TypeAlreadyRegistered.
 */
package com.cylanix.core.libs.commonmodules

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface ICommonModulesOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
