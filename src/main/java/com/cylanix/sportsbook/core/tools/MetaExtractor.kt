/*
 * Reads the app's own manifest meta-data bundle through the package manager and falls back to an
 * empty Bundle when the lookup throws.
 */
package com.cylanix.sportsbook.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.Keep

class MetaExtractor {
    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun getMetaData(context: Context): Bundle {
            return try {
                val applicationInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                applicationInfo.metaData
            } catch (e: Exception) {
                // Any exception, such as a missing package entry, yields an empty Bundle instead
                // of propagating.
                Bundle()
            }
        }
    }
}
