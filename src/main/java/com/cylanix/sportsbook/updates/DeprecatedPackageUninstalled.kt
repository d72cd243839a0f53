package com.cylanix.sportsbook.updates

/** The user removed the deprecated package. */
object DeprecatedPackageUninstalled
