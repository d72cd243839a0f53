package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.JavascriptInterface

class RNCasinoAndroidJSBridge(private val context: Context) {

    fun openLink(url: String) {
        // Any failure, such as an unparsable URL or no matching activity, is swallowed and nothing
        // opens.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Find the apps other than this one that can open the link
            val packageInstalled =
                context.packageManager.queryIntentActivities(browserIntent, 0)
            val filterInstalledApp = ArrayList<ResolveInfo>()
            for (aPackageInfo in packageInstalled) {
                // Skips this app so the link is not handed back to itself.
                if (aPackageInfo.activityInfo.packageName != "com.cylanix.sportsbook"
                ) filterInstalledApp.add(aPackageInfo)
            }
            val packageName = if (filterInstalledApp.isNotEmpty()) {
                // Use the first matching app's package name
                filterInstalledApp[0].activityInfo.packageName
            } else {
                // Use the chrome browser package name if no browser is found except the app itself
                "com.android.chrome"
            }
            // Pinning a package skips the chooser; if that package is absent, startActivity throws
            // into the catch.
            browserIntent.`package` = packageName
            // Needed because the context may not be an Activity.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun redirectToBrowser(url: String) {
        openLink(url)
    }
}
