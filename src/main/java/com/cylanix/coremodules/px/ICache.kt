package com.cylanix.coremodules.px

/**
 * current returns the held value or null without suspending, while get suspends and yields a
 * non-null value.
 */
interface ICache<T> : ICorePxInitializer {
    fun current() : T?
    suspend fun get() : T
}
