/*
 * Runs a ThreatMetrix profiling request for a session ID and reports the outcome through callback.
 * The device's last location is added when the location wrapper reports permission. The SDK is
 * configured once in init. executeProfiling stores the ID and sets a busy flag, then
 * getLocationIfPermitted fetches the location or skips it. continueExecution builds the options,
 * sends the request and clears both the stored ID and the flag. Calls made before the previous one
 * reaches continueExecution are dropped.
 */
package com.cylanix.android.awtmx

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXStatusCode
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections

class AWTmx(
    private val context: Context,
    private val tmxProfilingWrapper: ITmxProfilingWrapper,
    private val locationServicesWrapper: ILocationServicesWrapper,
    private val logWrapper: ILogWrapper
) : IAWTmx {

    companion object {
        private const val LOG_TAG = "AWTmx"
    }

    override var callback: IAWTmxCallback? = null

    private var currentSessionId: String? = null
    private var executionInProgress: Boolean = false

    /**
     * Wires the default wrapper implementations into the primary constructor, which also accepts
     * other implementations.
     */
    constructor(context: Context) : this(
        context,
        TmxProfilingWrapper(),
        LocationServicesWrapper(),
        LogWrapper()
    )

    /**
     * Configures the TMXProfiling instance on each AWTmx construction with two connection retries,
     * taking the org ID and fingerprint server from string resources.
     */
    init {
        val connectionDescription = TMXProfilingConnections()
        connectionDescription.setRetryTimes(2)
        val config = TMXConfig()
            .setOrgId(context.getString(R.string.tmx_org_id))
            .setContext(context)
            .setProfilingConnections(connectionDescription)
            .setFPServer(context.getString(R.string.tmx_fingerprint_server))
            .disableOption(0x04)

        tmxProfilingWrapper.getInstance().init(config)
    }

    /**
     * Runs either from a location callback or directly. A null currentSessionId skips the request,
     * but the busy flag is still cleared.
     */
    private fun continueExecution(location: Location?) {
        currentSessionId?.let { sessionId ->
            tmxProfilingWrapper.getNewOptions().apply {
                setSessionID(sessionId)
                logWrapper.d(LOG_TAG, "Added SessionId: $sessionId to tmx profiling options")

                location?.let {
                    setLocation(it)
                    logWrapper.d(LOG_TAG, "Added Location: $location to tmx profiling options")
                }
            }.let {
                // callback is read when the result arrives, so the result goes to whichever
                // callback is set at that moment; success means status TMX_OK.
                tmxProfilingWrapper.getInstance().profile(it) { result ->
                    callback?.tmxProfilingComplete(
                        result.sessionID,
                        result.status == TMXStatusCode.TMX_OK
                    )
                }
                // Cleared as soon as the request is sent, without waiting for its result.
                currentSessionId = null
                logWrapper.d(LOG_TAG, "Profiling Request sent")
            }
        }

        // Reset on every path, so the next executeProfiling call is accepted even before the
        // profiling result returns.
        executionInProgress = false
    }

    @SuppressLint("MissingPermission")
    private fun getLocationIfPermitted() {
        if (locationServicesWrapper.isPermissionGranted(context)) {
            logWrapper.d(LOG_TAG, "Location permissions granted")
            // Both outcomes resume through continueExecution, and the failure path resumes without
            // a location.
            locationServicesWrapper.getLastLocation(
                context,
                { location ->
                    continueExecution(location)
                },
                {
                    continueExecution(null)
                }
            )
        } else {
            logWrapper.d(LOG_TAG, "Location permissions NOT granted")
            continueExecution(null)
        }
    }

    override fun executeProfiling(sessionId: String) {
        // A call made while an earlier one has not yet reached continueExecution is ignored, and
        // its session ID is discarded.
        if (!executionInProgress) {
            executionInProgress = true
            currentSessionId = sessionId

            logWrapper.d(LOG_TAG, "Executing Profiling")
            getLocationIfPermitted()
        }
    }

}
