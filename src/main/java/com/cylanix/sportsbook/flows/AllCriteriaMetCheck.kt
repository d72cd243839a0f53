/*
 * Predicate over a license, current state, session and VelveTec start tuple that passes only when
 * the start event and the license both carry the current state and the start event's session id
 * equals the current session's. On any mismatch it logs the three separate results as a diagnostic
 * event, then returns false.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.utils.QuadTuple

internal object AllCriteriaMetCheck : (QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>) -> Boolean {
    override fun invoke(pair:  QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>): Boolean {
        val (license, state, session, newGeolocationStart) = pair

        val stateMatchesAttemptGeo = newGeolocationStart.state == state
        val stateMatchesLicense = license.state == state
        val sessionIdMatches = newGeolocationStart.sessionId == session.sessionId

        val matched = stateMatchesAttemptGeo && stateMatchesLicense && sessionIdMatches

        // Passing tuples log nothing; a start event from an earlier session logs
        // sessionIdMatches=false even when both state flags are true.
        if (!matched) {
            AppMonitor.instance.logEvent("Geolocation Criteria Not Met", mapOf(
                "stateMatchesAttemptGeo" to stateMatchesAttemptGeo.toString(),
                "stateMatchesLicense" to stateMatchesLicense.toString(),
                "sessionIdMatches"  to sessionIdMatches.toString()
            ), HandlingHint.DIAGNOSTIC)
        }

        return matched
    }

}
