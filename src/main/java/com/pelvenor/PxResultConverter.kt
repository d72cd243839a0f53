/*
 * Flattens a PxResult into a JS map whose "type" names the subclass. HandledSuccessfully adds
 * "newHeaders" as an array of [key, value] pairs, and HandledUnsuccessfully adds "error". Any
 * other subclass yields an empty map.
 */
package com.pelvenor

import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.px.contract.PxResult

object PxResultConverter {
    fun toWritableMap(result: PxResult, argumentsWrapper: ArgumentsWrapper): WritableMap {
        val map = argumentsWrapper.createMap()
        if (result is PxResult.NonPxError) {
            map.putString("type", "NonPxError")
        }

        if (result is PxResult.HandledSuccessfully) {
            map.putString("type", "HandledSuccessfully")
            map.putArray("newHeaders", ReactMapConverter.toNativeArray(result.newHeaders, argumentsWrapper))
        }

        if (result is PxResult.HandledUnsuccessfully) {
            map.putString("type", "HandledUnsuccessfully")
            map.putString("error", result.error)
        }

        return map
    }
}
