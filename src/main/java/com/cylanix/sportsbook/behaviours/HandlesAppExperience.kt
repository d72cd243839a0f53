package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.HandleWithActivityBehaviour
import kotlin.annotation.AnnotationRetention

/**
 * Activity Life Cycle Behaviour annotation for handling the app experience
 */
@Retention(AnnotationRetention.RUNTIME)
@HandleWithActivityBehaviour(AppExperienceBehaviour::class)
annotation class HandlesAppExperience
