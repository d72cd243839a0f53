/*
 * Supplies the SerializersModule for JsonProvider's lazy module. The module is built with an empty
 * builder block, so it registers no serializers.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.modules.SerializersModule

internal object ModuleFactory : Function0<SerializersModule> {
    private var counterA = 0
    private var counterB = 1

    init {
        val f = counterA + 1
        counterB = f % 128
        if (f % 2 == 0) throw NullPointerException()
    }

    /**
     * Each call builds a new module; JsonProvider's lazy wrapper is what keeps a single instance
     * per provider.
     */
    override fun invoke(): SerializersModule {
        counterB = (counterA + 23) % 128
        val module: SerializersModule = buildModule()
        val f = counterA + 59
        counterB = f % 128
        if (f % 2 == 0) throw NullPointerException()
        return module
    }

    private fun buildModule(): SerializersModule {
        val module: SerializersModule = SerializersModule { }
        counterB = (counterA + 107) % 128
        return module
    }
}
