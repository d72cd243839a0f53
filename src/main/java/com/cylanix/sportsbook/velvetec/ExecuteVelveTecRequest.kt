package com.cylanix.sportsbook.velvetec

import com.cylanix.sportsbook.events.RequestVelveTecGeolocation

/** Asks [VelveTecAPI] to run one geolocation [request] through the VelveTec client. */
data class ExecuteVelveTecRequest(val request: RequestVelveTecGeolocation)
