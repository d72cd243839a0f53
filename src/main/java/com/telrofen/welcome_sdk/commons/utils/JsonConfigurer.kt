/*
 * Configures a kotlinx Json builder for a JsonProvider. It installs the provider's serializers
 * module and then calls the builder's d with a flag chosen by the parity of the shared counters.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.json.JsonBuilder

internal class JsonConfigurer(private val provider: JsonProvider) : Function1<JsonBuilder, Unit> {
    override fun invoke(p1: JsonBuilder) {
        val f = counterA + 11
        counterB = f % 128
        configure(p1)
        if (f % 2 == 0) throw NullPointerException()
    }

    private fun configure(builder: JsonBuilder) {
        // With the counters at their starting values, counterA becomes (1 + 25) % 128 = 26, which
        // is even, so the first call takes the d(true) branch.
        counterA = (counterB + 25) % 128
        if (counterA % 2 != 0) {
            builder.serializersModule = JsonProvider.moduleOf(provider)
            builder.d(false)
        } else {
            builder.serializersModule = JsonProvider.moduleOf(provider)
            builder.d(true)
        }
        val f = counterA + 113
        counterB = f % 128
        if (f % 2 == 0) throw ArithmeticException("/ by zero")
    }

    companion object {
        private var counterA = 0
        private var counterB = 1
    }
}
