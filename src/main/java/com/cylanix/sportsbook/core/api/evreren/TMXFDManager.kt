/*
 * Declares a profiling call for a session id and a nullable location result.
 */
package com.cylanix.sportsbook.core.api.evreren

import com.cylanix.sportsbook.events.SoftLocationResult

interface TMXFDManager {

    @Throws(IllegalAccessException::class, NoSuchMethodException::class)
    fun doProfile(sessionId: String, locationData: SoftLocationResult?)
}
