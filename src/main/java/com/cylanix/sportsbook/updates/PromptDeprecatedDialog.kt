package com.cylanix.sportsbook.updates

/** Shows the deprecation alert: with an update button when [updatePossible], else only a dismiss. */
data class PromptDeprecatedDialog(val updatePossible: Boolean)
