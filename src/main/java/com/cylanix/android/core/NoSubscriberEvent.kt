/*
 * Data class that wraps any event object; equality and hashing follow originalEvent.
 */
package com.cylanix.android.core

data class NoSubscriberEvent(val originalEvent: Any)
