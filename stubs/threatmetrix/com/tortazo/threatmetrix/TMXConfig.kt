// Stand-in for the ThreatMetrix SDK (com.tortazo.threatmetrix): the profiling configuration, a
// builder of chained setters. Written from the callers in com/cylanix/android/awtmx.
package com.tortazo.threatmetrix

import android.content.Context
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections

class TMXConfig {
    internal var orgId: String? = null
    internal var context: Context? = null
    internal var fpServer: String? = null
    internal var profilingConnections: TMXProfilingConnections? = null
    internal var disabledOptions: Int = 0

    fun setOrgId(orgId: String): TMXConfig = apply { this.orgId = orgId }
    fun setContext(context: Context): TMXConfig = apply { this.context = context.applicationContext ?: context }
    fun setFPServer(server: String): TMXConfig = apply { fpServer = server }
    fun setProfilingConnections(connections: TMXProfilingConnections): TMXConfig =
        apply { profilingConnections = connections }
    fun disableOption(option: Int): TMXConfig = apply { disabledOptions = disabledOptions or option }
}
