/*
 * Answers the check by scanning PackageManager's installed-application list for an exact
 * package-name match.
 */
package com.cylanix.sportsbook.packages

import android.content.Context

class PackageHelperImpl(private val context: Context) : PackageHelper {
    override fun isPackageInstalled(packageName: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)
        val packageCount = packages.count { it.packageName == packageName }
        return packageCount > 0
    }
}
