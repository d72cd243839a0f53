/*
 * Opens a URL outside this app. It builds an ACTION_VIEW intent, drops any handler whose package
 * is the host application id from ConfigManager, and pins the intent to the first handler left, or
 * to a fixed fallback package if none is left. Any exception is caught and ignored.
 */
package com.cylanix.libs.casinogamewindowlauncher.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import javax.inject.Inject

/***
 * Helper for opening other places on the web, like promotions and rg page
 */
internal class CasinoWebHelper @Inject constructor(
    private val context: Context,
    private val configData: ConfigManager
) {
    @SuppressLint("QueryPermissionsNeeded")
    fun openLink(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val activities: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0)
            val activitiesNonGcb: MutableList<ResolveInfo> = java.util.ArrayList<ResolveInfo>()
            for (aInfo: ResolveInfo? in activities) {
                // appConfig must already be set on ConfigManager, or reading it throws.
                if (aInfo!!.activityInfo.packageName != configData.appConfig.applicationId) {
                    activitiesNonGcb.add(aInfo)
                }
            }
            val defaultBrowser: String =
                if (activitiesNonGcb.isNotEmpty())
                    activitiesNonGcb[0].activityInfo.packageName
                else
                    "com.android.chrome"
            intent.setPackage(defaultBrowser)
            // Starting an activity from a context that is not an Activity, such as an application
            // context, requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: Exception) {
        }
    }

    companion object
}
