package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.HandleWithActivityBehaviour
import kotlin.annotation.AnnotationRetention

/**
 * Activity Life Cycle Behaviour annotation for handling updates
 */
@Retention(AnnotationRetention.RUNTIME)
@HandleWithActivityBehaviour(AppUpdateBehaviour::class)
annotation class HandlesAppUpdates
