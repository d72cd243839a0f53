package com.cylanix.libs.sportsbookcomponents.runnerimage

/**
 * A model class for the jersey data
 */
data class RunnerJerseyModel(val jerseyColor: JerseyColor, val jerseySize: JerseySize, val jerseyNumber: Int)
