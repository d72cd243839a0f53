/*
 * Marker for activities whose game launches are handled by GameLaunchBehaviour.
 */
package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.HandleWithActivityBehaviour

@HandleWithActivityBehaviour(GameLaunchBehaviour::class)
annotation class HandlesGameLaunch
