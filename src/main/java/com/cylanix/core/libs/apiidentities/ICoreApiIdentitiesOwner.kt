/*
 * Setup hook; initialize throws if the type is already registered.
 */
package com.cylanix.core.libs.apiidentities

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface ICoreApiIdentitiesOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
