// Stand-in for the ThreatMetrix SDK (com.tortazo.threatmetrix): the options of one profiling run.
package com.tortazo.threatmetrix

import android.location.Location

class TMXProfilingOptions {
    internal var sessionID: String? = null
    internal var location: Location? = null

    fun setSessionID(sessionId: String): TMXProfilingOptions = apply { sessionID = sessionId }
    fun setLocation(location: Location): TMXProfilingOptions = apply { this.location = location }
}
