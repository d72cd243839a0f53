/*
 * Gathers the app's name, version and package from an Android Context, each taken from
 * PackageManager lookups unless passed in. A blank label becomes a null name.
 */
package com.cylanix.android.awgeolocation.config

import android.content.Context
import android.content.pm.PackageManager

data class AppConfig(
    val context: Context,
    val appName: String? = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        .takeUnless { it.isBlank() },
    val appVersion: String? = try {
        // A NameNotFoundException here gives a null version instead of failing construction.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    },
    val appPackage: String = context.packageName
)
