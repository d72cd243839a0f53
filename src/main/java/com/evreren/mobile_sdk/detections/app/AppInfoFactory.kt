/*
 * Reads the host app's package name, display label, version name, SDK version and instant-app flag
 * from the given Context into an AppInfo.
 */
package com.evreren.mobile_sdk.detections.app

import android.content.Context
import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen

internal class AppInfoFactory {

    /**
     * A method for collecting all the relevant data it can about this app.
     */
    fun collectAppInfo(context: Context): AppInfo {
        val packageName = context.applicationContext.packageName
        // A labelRes of 0 means there is no label resource, so the literal nonLocalizedLabel is
        // used instead of a resource lookup.
        val appName = if (context.applicationInfo.labelRes == 0)
            context.applicationInfo.nonLocalizedLabel.toString()
        else context.getString(context.applicationInfo.labelRes)

        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val sdkVersion = EvreRen.sdkVersion()
        val isInstantApp = InstantApps.getPackageManagerCompat(context).isInstantApp
        return AppInfo(packageName, appName, appVersion, sdkVersion, isInstantApp)
    }
}
