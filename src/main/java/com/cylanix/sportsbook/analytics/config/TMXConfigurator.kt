/*
 * Sets up the TMXProfiling singleton on each configure call. It builds a connections object with
 * two retries, then a TMXConfig that carries the org id, the application context, those
 * connections and a fingerprint server read from string resources.
 */
package com.cylanix.sportsbook.analytics.config

import android.app.Application
import com.cylanix.sportsbook.R
import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingConnections.TMXProfilingConnections

object TMXConfigurator {
    @JvmStatic
    fun configure(context: Application) {
        val tmxProfilingConnections = TMXProfilingConnections().apply {
            setRetryTimes(2)
        }
        val tmxConfig = TMXConfig()
            .setOrgId("YOUR_TMX_ORG_ID")
            .setContext(context)
            .setProfilingConnections(tmxProfilingConnections)
            .setFPServer(context.getString(R.string.tmx_fingerprint_server))
        TMXProfiling.getInstance().init(tmxConfig)
    }
}
