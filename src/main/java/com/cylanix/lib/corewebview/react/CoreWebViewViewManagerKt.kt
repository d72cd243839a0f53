/*
 * Builds the bubbling-event registration entry that React Native expects for one view event.
 */
package com.cylanix.lib.corewebview.react

internal fun linkEventToJS(eventName: String, jsFunction: String): Pair<String, Any> =
    eventName to mapOf(
        "phasedRegistrationNames" to mapOf(
            "bubbled" to jsFunction
        )
    )
