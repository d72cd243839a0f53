package com.sollezo

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

/**
 * Events from the scanner view to React: each goes to the JS prop of the same name on that view.
 */
object BridgeEvents {
    fun eventDispatcher(view: View, eventName: String): (WritableMap) -> Unit = { payload ->
        (view.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(view.id, eventName, payload)
    }

    fun toEventPayload(map: Map<String, Any>): WritableMap = Arguments.makeNativeMap(map)
}
