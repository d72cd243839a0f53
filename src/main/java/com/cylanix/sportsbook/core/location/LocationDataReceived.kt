/*
 * Raw location fixes from the bus, which LocationUseCase forwards for evaluation unless mocked.
 */
package com.cylanix.sportsbook.core.location

import android.location.Location

data class LocationDataReceived(
    val locations: List<Location>
)
