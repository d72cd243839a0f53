/*
 * Holds lazily created serialization objects for the package. It keeps a SerializersModule made by
 * ModuleFactory and a Json made by JsonInitializer, which reads the module back through moduleOf.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.modules.SerializersModule

internal class JsonProvider {

    /**
     * Kotlin's lazy uses synchronized mode by default, so ModuleFactory runs once per provider and
     * the same module is returned on every later access.
     */
    private val moduleLazy: Lazy<SerializersModule> = lazy(ModuleFactory)

    private val jsonLazy = lazy(JsonInitializer(this))

    private fun module(): SerializersModule {
        counterA = (counterB + 23) % 128
        val value = moduleLazy.value
        counterA = (counterB + 75) % 128
        return value
    }

    companion object {
        private var counterA = 0
        private var counterB = 1

        /**
         * A static bridge that lets JsonConfigurer reach the private module() of the provider it
         * was given.
         */
        @JvmStatic
        fun moduleOf(provider: JsonProvider): SerializersModule {
            counterA = (counterB + 53) % 128
            val module: SerializersModule = provider.module()
            val f = counterA + 67
            counterB = f % 128
            if (f % 2 == 0) throw ArithmeticException("/ by zero")
            return module
        }
    }
}
