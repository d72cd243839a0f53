package com.cylanix.sportsbook.updates

/** Shows the prompt to remove the deprecated package. */
object PromptUserDeprecatedPackageDialog
