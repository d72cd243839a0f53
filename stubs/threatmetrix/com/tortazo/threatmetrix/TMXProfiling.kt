// Stand-in for the ThreatMetrix SDK (com.tortazo.threatmetrix), which no registry serves. The
// shared profiler: init keeps the configuration; profile checks it and the session id, collects the
// device attributes a profile is made of (device, OS, locale, time zone, location when given) on a
// worker thread and reports the result to the callback. It sends nothing anywhere.
package com.tortazo.threatmetrix

import android.os.Build
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

class TMXProfiling private constructor() {

    /** The outcome of one profiling run. */
    class Result(val sessionID: String, val status: TMXStatusCode, val attributes: Map<String, String>)

    fun interface EndNotifier {
        fun complete(result: Result)
    }

    companion object {
        private val shared = TMXProfiling()

        @JvmStatic
        fun getInstance(): TMXProfiling = shared
    }

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "tmx-profiling").apply { isDaemon = true } }

    @Volatile
    private var config: TMXConfig? = null

    fun init(config: TMXConfig) {
        this.config = config
    }

    fun profile(options: TMXProfilingOptions, notifier: EndNotifier) {
        val current = config
        val sessionId = options.sessionID.orEmpty()
        worker.execute {
            val status = when {
                current == null || current.context == null -> TMXStatusCode.TMX_NotYet
                current.orgId.isNullOrBlank() -> TMXStatusCode.TMX_InvalidOrgID
                sessionId.isBlank() -> TMXStatusCode.TMX_Internal_Error
                else -> TMXStatusCode.TMX_OK
            }
            val attributes = if (status == TMXStatusCode.TMX_OK) collect(current!!, options) else emptyMap()
            notifier.complete(Result(sessionId, status, attributes))
        }
    }

    private fun collect(config: TMXConfig, options: TMXProfilingOptions): Map<String, String> = buildMap {
        put("org_id", config.orgId.orEmpty())
        put("session_id", options.sessionID.orEmpty())
        put("fp_server", config.fpServer.orEmpty())
        put("device", "${Build.MANUFACTURER} ${Build.MODEL}")
        put("os", "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
        put("locale", Locale.getDefault().toLanguageTag())
        put("time_zone", TimeZone.getDefault().id)
        options.location?.let { put("location", "${it.latitude},${it.longitude}") }
    }
}
