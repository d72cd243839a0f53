package com.cylanix.sportsbook.updates

/** The deprecated package is still installed. */
object PromptUserDeprecatedPackage
