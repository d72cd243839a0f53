package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.UpdatesDoc

/** A newer version ([updatesDoc]) can be offered to the user. */
data class PromptUserRegularUpdate(val updatesDoc: UpdatesDoc)
