/*
 * Contract for registering and resolving one instance per class key.
 */
package com.cylanix.coremodules.ioc

interface ICoreIoC {
    @Throws(TypeAlreadyRegistered::class)
    fun <T> register(type: Class<T>, instance: T)
    fun <T> resolve(type: Class<T>): T
}
