package com.cylanix.sportsbook.reactnative.analytics.wrappers

import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.event.EventMapper

class RNActionEventMapper : EventMapper<ActionEvent> {
    override fun map(event: ActionEvent): ActionEvent? {
        // Check the class name of the view targeted by the action
        val isRNView =
            (event.context?.additionalProperties?.get("action.target.classname") as? String)?.startsWith("com.facebook.react")
                ?: false

        // Events whose target class name starts with com.facebook.react are discarded by returning
        // null; a missing or non-string class name keeps the event.
        if (isRNView) {
            // Drop the event if it's a raw React View. It should be an event on a child
            return null
        }

        return event
    }
}
