/*
 * Abstracts a check for whether a package name is installed.
 */
package com.cylanix.sportsbook.packages

interface PackageHelper {
    fun isPackageInstalled(packageName: String): Boolean
}
