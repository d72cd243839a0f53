/*
 * Wraps an event; the private original still takes part in equals and hashCode.
 */
package com.cylanix.android.awsdkutils.eventbus

data class NoSubscriberEvent (
    private val originalEvent: Any
)
