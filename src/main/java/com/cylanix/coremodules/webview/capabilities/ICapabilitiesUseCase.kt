/*
 * Supplies the full capability list as one serialized string.
 */
package com.cylanix.coremodules.webview.capabilities

interface ICapabilitiesUseCase {
    fun getCapabilities(): String
}
