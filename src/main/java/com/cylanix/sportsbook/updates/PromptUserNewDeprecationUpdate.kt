package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.DeprecationDoc

/** The server deprecated this version ([deprecationDoc]); the presenter decides what to show. */
data class PromptUserNewDeprecationUpdate(val deprecationDoc: DeprecationDoc)
