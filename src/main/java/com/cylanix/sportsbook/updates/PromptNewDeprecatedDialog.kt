package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.DeprecationDoc

/** Shows the deprecation dialog the server described in [deprecationDoc]. */
data class PromptNewDeprecatedDialog(val deprecationDoc: DeprecationDoc)
