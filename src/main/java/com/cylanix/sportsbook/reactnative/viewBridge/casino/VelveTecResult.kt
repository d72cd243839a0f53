/*
 * Pairs a result type with a payload holding one invalidated string.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

data class VelveTecResult(val type: ResultType, val payload: Payload) {
    data class Payload(val invalidated: String)
}
