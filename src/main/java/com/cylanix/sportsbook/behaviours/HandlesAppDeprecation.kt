package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.HandleWithActivityBehaviour
import kotlin.annotation.AnnotationRetention

/**
 * Activity Life Cycle Behaviour annotation for handling app deprecation
 */
@Retention(AnnotationRetention.RUNTIME)
@HandleWithActivityBehaviour(AppDeprecationBehaviour::class)
annotation class HandlesAppDeprecation
