/*
 * Supplies the Json instance for JsonProvider's lazy value and builds it with a JsonConfigurer
 * bound to the same provider.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.json.Json

internal class JsonInitializer(private val provider: JsonProvider) : Function0<Json> {
    override fun invoke(): Json {
        counterB = (counterA + 57) % 128
        val json: Json = buildJson()
        counterB = (counterA + 83) % 128
        return json
    }

    private fun buildJson(): Json {
        // Json(builderAction) runs the builder action at once, so the provider's module is
        // resolved while this Json is being built.
        val json: Json = Json(builderAction = JsonConfigurer(provider))
        val f = counterA + 107
        counterB = f % 128
        if (f % 2 != 0) throw NullPointerException()
        return json
    }

    companion object {
        private var counterA = 1
        private var counterB = 0
    }
}
