/*
 * Contract for taking a raw action string, parsing it and acting on it.
 */
package com.cylanix.sportsbook.webview

interface PerformActionHandler {
    fun parseAndHandle(action: String)
}
