/*
 * Marker for activities whose reality-check dialogs are handled by RealityCheckBehaviour.
 */
package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.HandleWithActivityBehaviour

@HandleWithActivityBehaviour(RealityCheckBehaviour::class)
annotation class HandlesRealityCheck
