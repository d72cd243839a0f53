/*
 * Reads a whole packaged asset as text, and use closes the reader even when reading throws.
 */
package com.cylanix.coremodules.webview.utils

import android.content.Context
import java.io.BufferedReader

internal class AssetReader(private val context: Context): IAssetReader {

    override fun getString(assetName: String): String =
        context.assets
            .open(assetName)
            .bufferedReader()
            .use(BufferedReader::readText)

}
