package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.UpdatesDoc

/** This version is no longer served; [forceUpgrade] when a newer one ([updatesDoc]) runs on this device. */
data class PromptUserDeprecationUpdate(val updatesDoc: UpdatesDoc, val forceUpgrade: Boolean)
