/*
 * Holds the host app's name, version and package, with defaults read from the given Context's
 * PackageManager when the object is built.
 */
package com.cylanix.libs.geolocationsdk.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

data class AppConfig(
    val context: Context,
    val appName: String? = context.packageManager.getApplicationLabel(context.applicationInfo).toString().takeUnless { it.isBlank() },
    val appVersion: String? = try {
        // API 33 and later use the PackageInfoFlags overload, and older levels use the int-flag
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that cannot be found gives a null version instead of throwing.
        null
    },
    val appPackage: String = context.packageName
)
