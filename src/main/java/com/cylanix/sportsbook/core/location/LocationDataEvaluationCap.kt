/*
 * Bus signal that LocationUseCase answers by launching state selection and stopping updates.
 */
package com.cylanix.sportsbook.core.location

object LocationDataEvaluationCap
