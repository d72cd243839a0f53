package com.cylanix.sportsbook.updates

/** Starts the system uninstall of the deprecated package [packageName]. */
data class ExecuteDeprecatedPackageUninstall(val packageName: String)
