/*
 * Keeps one instance per Class key in a map; registering a key twice throws, and resolving returns
 * the stored instance.
 */
package com.cylanix.coremodules.ioc

class CoreIoC : ICoreIoC {

    private val cache: MutableMap<Class<*>, Any> = mutableMapOf()

    @Throws(TypeAlreadyRegistered::class)
    override fun <T> register(type: Class<T>, instance: T) {
        if (!cache.containsKey(type)) {
            cache[type] = instance as Any
        } else {
            throw TypeAlreadyRegistered
        }
    }

    /**
     * An unregistered type gives null cast to T, so register before resolving.
     */
    override fun <T> resolve(type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return cache[type] as T
    }

    companion object {
        val instance: ICoreIoC by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CoreIoC() }
    }
}
