// Stand-in for the ThreatMetrix SDK (com.tortazo.threatmetrix): how the profiler connects (retries).
package com.tortazo.threatmetrix.tmxprofilingconnections

class TMXProfilingConnections {
    internal var retryTimes: Int = 0

    fun setRetryTimes(times: Int): TMXProfilingConnections = apply { retryTimes = times }
}
