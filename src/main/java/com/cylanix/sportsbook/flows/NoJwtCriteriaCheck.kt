/*
 * Predicate for the no-JWT path that makes four equality checks: the found geolocation and the
 * start event must each carry the current state and the current session's id. If any check fails,
 * all four results are logged as a diagnostic event so the failing comparison can be identified,
 * and false is returned.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.utils.QuadTuple

internal object NoJwtCriteriaCheck : (QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable>) -> Boolean {
    override fun invoke(p1: QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable>): Boolean {
        // The order matches NoJwtTupleCombiner's output: found, start, state string, session.
        val (foundGeolocation, findGeolocation, state, session) = p1

        val foundStateMatches = foundGeolocation.state == state
        val foundSessionIdMatches = foundGeolocation.sessionId == session.sessionId
        val findStateMatches = findGeolocation.state == state
        val findSessionIdMatches = findGeolocation.sessionId == session.sessionId

        val matched = foundStateMatches && foundSessionIdMatches && findStateMatches && findSessionIdMatches
        if (!matched) {
            AppMonitor.instance.logEvent("No JWT Criteria Not Met", mapOf(
                "foundStateMatches" to foundStateMatches.toString(),
                "foundSessionIdMatches" to foundSessionIdMatches.toString(),
                "findStateMatches" to findStateMatches.toString(),
                "findSessionIdMatches" to findSessionIdMatches.toString(),
            ), HandlingHint.DIAGNOSTIC)
        }

        return matched
    }
}
