package com.cylanix.sportsbook.updates

/** The deprecated package is no longer installed. */
object PromptDeprecatedPackageUninstalled
