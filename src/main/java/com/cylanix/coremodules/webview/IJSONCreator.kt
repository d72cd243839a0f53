/*
 * Turns a string-keyed map into a JSON string.
 */
package com.cylanix.coremodules.webview

interface IJSONCreator {
    fun createJSONString(data: Map<String, Any>): String
}
