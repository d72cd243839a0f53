/*
 * Declares a lookup that returns the text of an asset by name.
 */
package com.cylanix.coremodules.webview.utils

interface IAssetReader {

    fun getString(assetName: String): String
}
