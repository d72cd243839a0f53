/*
 * Ignores the event's contents and returns the single LocationServicesOffErrorIGTReporter object,
 * turning each no-JWT event into the same location-services error.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDNoSuccessfulJWTFound
import com.cylanix.sportsbook.events.LocationServicesOffErrorIGTReporter

internal object NoLocationServicesErrorMapper : (FDNoSuccessfulJWTFound) -> LocationServicesOffErrorIGTReporter {
    override fun invoke(p1: FDNoSuccessfulJWTFound): LocationServicesOffErrorIGTReporter {
        return LocationServicesOffErrorIGTReporter
    }
}
