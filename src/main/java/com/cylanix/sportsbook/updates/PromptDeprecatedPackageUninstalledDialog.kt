package com.cylanix.sportsbook.updates

/** Shows that the deprecated package was removed. */
object PromptDeprecatedPackageUninstalledDialog
