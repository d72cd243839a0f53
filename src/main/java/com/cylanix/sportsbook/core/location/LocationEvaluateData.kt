/*
 * Fixes that LocationUseCase scans for one recent and accurate enough to accept.
 */
package com.cylanix.sportsbook.core.location

import android.location.Location

data class LocationEvaluateData(
    val locations : List<Location>
)
